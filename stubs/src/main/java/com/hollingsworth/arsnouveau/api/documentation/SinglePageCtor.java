// Stand-in for Ars Nouveau's notebook page.
package com.hollingsworth.arsnouveau.api.documentation;

public interface SinglePageCtor {
}
