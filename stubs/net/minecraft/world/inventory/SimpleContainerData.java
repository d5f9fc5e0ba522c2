// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.inventory;
public record SimpleContainerData(int[] values) implements ContainerData {
	public SimpleContainerData(int count) { this(new int[count]); }
	public int m_6413_(int index) { return values[index]; }
	public void m_8050_(int index, int value) { values[index] = value; }
	public int m_6499_() { return values.length; }
}
