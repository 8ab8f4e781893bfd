// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {

	public enum Type {
		BALL, BALL_LARGE, STAR, BURST, CREEPER
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {

		private final List<Color> colors = new ArrayList<Color>(), fadeColors = new ArrayList<Color>();
		private Type type = Type.BALL;
		private boolean flicker, trail;

		public Builder with(Type type) {
			if(type == null) throw new IllegalArgumentException("Cannot have null type");
			this.type = type;
			return this;
		}

		public Builder withColor(Color color) {
			if(color == null) throw new IllegalArgumentException("Cannot have null color");
			colors.add(color);
			return this;
		}

		public Builder withFade(Color color) {
			if(color == null) throw new IllegalArgumentException("Cannot have null color");
			fadeColors.add(color);
			return this;
		}

		public Builder flicker(boolean flicker) {
			this.flicker = flicker;
			return this;
		}

		public Builder trail(boolean trail) {
			this.trail = trail;
			return this;
		}

		public FireworkEffect build() {
			if(colors.isEmpty()) throw new IllegalStateException("Firework effect must have at least one color");
			return new FireworkEffect(this);
		}
	}

	private final List<Color> colors, fadeColors;
	private final Type type;
	private final boolean flicker, trail;

	private FireworkEffect(Builder b) {
		colors = new ArrayList<Color>(b.colors);
		fadeColors = new ArrayList<Color>(b.fadeColors);
		type = b.type;
		flicker = b.flicker;
		trail = b.trail;
	}

	/**
	 * The list is handed out as held, so callers can change it, unlike Bukkit, whose effect
	 * returns an immutable list.
	 */
	public List<Color> getColors() {
		return colors;
	}

	public List<Color> getFadeColors() {
		return fadeColors;
	}

	public Type getType() {
		return type;
	}

	public boolean hasFlicker() {
		return flicker;
	}

	public boolean hasTrail() {
		return trail;
	}

	@Override
	public String toString() {
		return type + " colors=" + colors + " fade=" + fadeColors + " flicker=" + flicker + " trail=" + trail;
	}
}
