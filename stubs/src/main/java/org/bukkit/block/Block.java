// Stand-in for the Bukkit API's Block.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private Material type;
	private byte data;

	public Block(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public byte getData() {
		return data;
	}

	public void setData(byte data) {
		this.data = data;
	}

	/**
	 * An id with no Material in this stub leaves the type unchanged.
	 */
	public void setTypeId(int id) {
		for (Material material : Material.values())
			if (material.getId() == id)
				type = material;
	}
}
