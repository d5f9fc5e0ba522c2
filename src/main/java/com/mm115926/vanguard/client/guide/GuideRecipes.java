package com.mm115926.vanguard.client.guide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

/**
 * Build the recipe part of the guide straight from the live
 * {@link RecipeManager}, so the pages follow the recipes the game has loaded.
 *
 * <p>Only this mod's recipes are listed; the source mod is the recipe id's
 * namespace.
 *
 * <p>Client-only: call {@link #pages} from the guide screen once a level has
 * loaded; without a level there are no recipe pages.
 */
public final class GuideRecipes {

    private GuideRecipes() {}

    /** Every recipe this mod defines, as pages, ordered by recipe id. */
    public static List<GuidePage> pages() {
        // Without a loaded level there is no recipe manager to read, so the guide shows only its
        // manual pages.
        Level level = Minecraft.m_91087_().f_91073_;
        if (level == null) return Collections.emptyList();

        RecipeManager manager = level.m_7465_();

        List<Recipe<?>> ours = new ArrayList<>();
        for (Recipe<?> recipe : manager.m_44051_()) {
            // The namespace must match exactly. Recipes from other namespaces are skipped even
            // when their result is one of this mod's items.
            if (recipe.m_6423_().m_135827_().equals("mechavanguard")) {
                ours.add(recipe);
            }
        }
        // Stable order: by recipe path.
        ours.sort(Comparator.comparing(r -> r.m_6423_().m_135815_()));

        List<GuidePage> pages = new ArrayList<>();
        for (Recipe<?> recipe : ours) {
            // toPage gives null for recipes with an empty result and for kinds other than cooking
            // and crafting. Those recipes get no page.
            GuidePage page = toPage(recipe, level);
            if (page != null) pages.add(page);
        }
        return pages;
    }

    private static GuidePage toPage(Recipe<?> recipe, Level level) {
        ItemStack result = recipe.m_8043_(level.m_9598_());
        if (result.m_41619_()) return null; // a recipe for nothing is not a page

        // The page is named for what it produces, not the recipe id.
        var title = result.m_41786_();

        if (recipe instanceof AbstractCookingRecipe cooking) {
            ItemStack input = cooking.m_7527_().isEmpty()
                    ? ItemStack.f_41583_ : firstOf(cooking.m_7527_().get(0));
            return new GuidePage(pageId(recipe), title,
                    Component.m_237115_("guide.mechavanguard.recipe.smelting"),
                    new GuidePage.Cooking(input, result));
        }

        if (recipe instanceof CraftingRecipe) {
            // A 3x3 grid either way: shaped recipes keep their true layout,
            // shapeless ones get their inputs filled in reading order.
            List<ItemStack> grid = new ArrayList<>(Collections.nCopies(9, ItemStack.f_41583_));
            if (recipe instanceof ShapedRecipe shaped) {
                for (int y = 0; y < shaped.m_44221_(); y++) {
                    for (int x = 0; x < shaped.m_44220_(); x++) {
                        // Ingredients are stored row by row at the recipe's own width, then placed
                        // onto the 3-wide grid. In a 2x2 recipe, ingredient 3 (y 1, x 1) lands in
                        // grid slot 4.
                        int index = y * shaped.m_44220_() + x;
                        // Positions past the end of the ingredient list stay empty.
                        if (index >= shaped.m_7527_().size()) continue;
                        grid.set(y * 3 + x, firstOf(shaped.m_7527_().get(index)));
                    }
                }
            } else {
                List<Ingredient> pattern = recipe.m_7527_();
                // Shapeless inputs beyond the ninth are not shown.
                for (int i = 0; i < pattern.size() && i < 9; i++) {
                    grid.set(i, firstOf(pattern.get(i)));
                }
            }
            return new GuidePage(pageId(recipe), title,
                    Component.m_237115_("guide.mechavanguard.recipe.crafting"),
                    new GuidePage.Crafting(grid, result));
        }

        return null;
    }

    private static String pageId(Recipe<?> recipe) {
        // All listed recipes share one namespace, so the path alone keeps page ids distinct.
        return "recipe/" + recipe.m_6423_().m_135815_();
    }

    /** An ingredient may stand for many items (a tag); show the first. */
    private static ItemStack firstOf(Ingredient ingredient) {
        ItemStack[] options = ingredient.m_43908_();
        // An ingredient with no matching items shows as an empty slot.
        return options.length == 0 ? ItemStack.f_41583_ : options[0].m_41777_();
    }
}
