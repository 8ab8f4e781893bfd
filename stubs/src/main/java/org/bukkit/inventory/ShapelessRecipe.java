// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class ShapelessRecipe implements Recipe {

	private final ItemStack result;
	private final List<MaterialData> ingredients = new ArrayList<MaterialData>();

	public ShapelessRecipe(ItemStack result) {
		this.result = result.clone();
	}

	public ShapelessRecipe addIngredient(Material ingredient) {
		return addIngredient(ingredient, 0);
	}

	public ShapelessRecipe addIngredient(Material ingredient, int raw) {
		if(ingredients.size() == 9) throw new IllegalArgumentException("Shapeless recipes cannot have more than 9 ingredients");
		ingredients.add(new MaterialData(ingredient, (byte) raw));
		return this;
	}

	/**
	 * Gives the live MaterialData list; Bukkit returns a fresh list of ItemStack copies.
	 */
	public List<MaterialData> getIngredientList() {
		return ingredients;
	}

	public ItemStack getResult() {
		return result.clone();
	}
}
