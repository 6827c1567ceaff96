// Stand-in for Ars Nouveau's notebook reload events, posted on the game bus when its documentation loads.
package com.hollingsworth.arsnouveau.api.documentation;

import net.neoforged.bus.api.Event;

public class ReloadDocumentationEvent extends Event {
  public static class AddEntries extends ReloadDocumentationEvent {
  }

  public static class Post extends ReloadDocumentationEvent {
  }
}
