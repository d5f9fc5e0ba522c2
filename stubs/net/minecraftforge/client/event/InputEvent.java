// Stand-in for Forge 47.
package net.minecraftforge.client.event;
import net.minecraft.client.*;
import net.minecraft.world.*;
import net.minecraftforge.eventbus.api.*;
public class InputEvent extends Event {
	public static class InteractionKeyMappingTriggered extends InputEvent {
		private final int button;
		public InteractionKeyMappingTriggered(int button, KeyMapping keyMapping, InteractionHand hand) { this.button = button; }
		public boolean isAttack() { return button == 0; }
		public boolean isUseItem() { return button == 1; }
		/**
		 * Ignored here; Forge uses it to decide whether the hand swings.
		 */
		public void setSwingHand(boolean value) {}
	}
}
