// Stand-in for Forge 47.
package net.minecraftforge.client.event;
import net.minecraft.client.player.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.eventbus.api.*;
public class MovementInputUpdateEvent extends Event {
	private final Input input;
	/**
	 * Player is dropped, unlike Forge.
	 */
	public MovementInputUpdateEvent(Player player, Input input) { this.input = input; }
	public Input getInput() { return input; }
}
