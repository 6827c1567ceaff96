/*
 * Three-argument consumer; the radial menu passes a slot index, a player and a menu item.
 */
package dev.f1337.ars_musique.util.function;

@FunctionalInterface
public interface Procedure4<A, B, C> {
  void accept(A a, B b, C c);
}
