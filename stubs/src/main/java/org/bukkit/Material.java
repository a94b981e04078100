// Stand-in for the Bukkit API's Material.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), DIRT(3), COBBLESTONE(4), MONSTER_EGGS(97), SMOOTH_BRICK(98);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
