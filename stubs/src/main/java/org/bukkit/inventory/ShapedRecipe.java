// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class ShapedRecipe implements Recipe {

	private final ItemStack result;
	private String[] rows;
	private final Map<Character, MaterialData> ingredients = new LinkedHashMap<Character, MaterialData>();

	public ShapedRecipe(ItemStack result) {
		this.result = result.clone();
	}

	/** One to three rows of one to three characters; a space is an empty slot. */
	public ShapedRecipe shape(String... rows) {
		if(rows.length < 1 || rows.length > 3) throw new IllegalArgumentException("Crafting recipes should be 1, 2, 3 rows");
		for(String row : rows) {
			if(row.length() < 1 || row.length() > 3) throw new IllegalArgumentException("Crafting rows should be 1, 2, or 3 characters");
		}
		this.rows = rows.clone();
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		return setIngredient(key, ingredient, 0);
	}

	public ShapedRecipe setIngredient(char key, Material ingredient, int raw) {
		ingredients.put(key, new MaterialData(ingredient, (byte) raw));
		return this;
	}

	public String[] getShape() {
		return rows.clone();
	}

	public Map<Character, MaterialData> getIngredientMap() {
		return ingredients;
	}

	public ItemStack getResult() {
		return result.clone();
	}
}
