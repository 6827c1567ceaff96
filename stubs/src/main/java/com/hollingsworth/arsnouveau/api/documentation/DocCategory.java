// Stand-in for Ars Nouveau's notebook category.
package com.hollingsworth.arsnouveau.api.documentation;

public record DocCategory(String id) {
}
