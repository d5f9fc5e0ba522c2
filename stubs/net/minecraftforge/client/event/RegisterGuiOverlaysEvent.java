// Stand-in for Forge 47.
package net.minecraftforge.client.event;
import java.util.*;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.eventbus.api.*;
public class RegisterGuiOverlaysEvent extends Event {
	private final List<IGuiOverlay> overlays;
	public RegisterGuiOverlaysEvent(List<IGuiOverlay> overlays) { this.overlays = overlays; }
	/**
	 * The id is ignored; overlays are only appended in order.
	 */
	public void registerAboveAll(String id, IGuiOverlay overlay) { overlays.add(overlay); }
}
