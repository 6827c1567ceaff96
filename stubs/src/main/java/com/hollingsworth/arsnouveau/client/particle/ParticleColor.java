// Stand-in for Ars Nouveau's ParticleColor.
package com.hollingsworth.arsnouveau.client.particle;

public record ParticleColor(int red, int green, int blue) {
  public int getColor() {
    return (red << 16) | (green << 8) | blue;
  }
}
