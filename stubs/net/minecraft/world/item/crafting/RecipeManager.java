// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.crafting;
import com.google.gson.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;
public class RecipeManager {
	private Map<ResourceLocation, Recipe<?>> recipes;
	/**
	 * Reads every data/<namespace>/recipes file from the classpath once, on first use, instead of
	 * through Minecraft's data-pack reload; any error throws IllegalStateException.
	 */
	private Map<ResourceLocation, Recipe<?>> recipes() {
		if (recipes == null) try {
			recipes = new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
			for (URL url : Collections.list(RecipeManager.class.getClassLoader().getResources("data")))
				for (Path ns : Files.list(Path.of(url.toURI())).toList()) if (Files.isDirectory(ns.resolve("recipes")))
					for (Path file : Files.list(ns.resolve("recipes")).toList()) {
						String n = file.getFileName().toString();
						ResourceLocation id = new ResourceLocation(ns.getFileName().toString(), n.substring(0, n.length() - 5));
						recipes.put(id, parse(id, JsonParser.parseString(Files.readString(file)).getAsJsonObject()));
					}
		} catch (Exception e) { throw new IllegalStateException("Reading recipes", e); }
		return recipes;
	}
	private static Recipe<?> parse(ResourceLocation id, JsonObject json) {
		JsonObject res = json.getAsJsonObject("result");
		ItemStack result = new ItemStack(item(res), res.has("count") ? res.get("count").getAsInt() : 1);
		NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
		switch (json.get("type").getAsString()) {
			case "minecraft:crafting_shaped" -> {
				JsonArray pattern = json.getAsJsonArray("pattern");
				for (JsonElement row : pattern) for (char c : row.getAsString().toCharArray()) ingredients.add(c == ' ' ? Ingredient.f_43901_ : ingredient(json.getAsJsonObject("key").get("" + c)));
				return new ShapedRecipe(id, pattern.get(0).getAsString().length(), pattern.size(), ingredients, result);
			}
			case "minecraft:crafting_shapeless" -> { for (JsonElement e : json.getAsJsonArray("ingredients")) ingredients.add(ingredient(e)); return new ShapelessRecipe(id, result, ingredients); }
			// Every type besides the two crafting ones becomes a smelting recipe here, whereas
			// Minecraft picks a serializer per type.
			default -> { return new SmeltingRecipe(id, ingredient(json.get("ingredient")), result, json.get("cookingtime").getAsInt()); }
		}
	}
	/**
	 * Accepts only a single item object; tags and ingredient arrays, which Minecraft allows, fail
	 * here.
	 */
	private static Ingredient ingredient(JsonElement json) { return Ingredient.m_43929_(item(json.getAsJsonObject())); }
	private static Item item(JsonObject json) {
		Item air = Items.f_41852_, item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(json.get("item").getAsString()));
		if (item == null || item == air) throw new IllegalArgumentException("unknown item " + json);
		return item;
	}
	public Collection<Recipe<?>> m_44051_() { return recipes().values(); }
	public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) { return recipes().values().stream().filter(r -> r.m_6671_() == type).map(r -> (T) r).toList(); }
	public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) { return m_44013_(type).stream().filter(r -> r.m_5818_(container, level)).findFirst(); }
}
