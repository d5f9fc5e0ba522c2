// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui.screens;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
public class MenuScreens {
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();
	public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
		if (SCREENS.put(type, factory) != null) throw new IllegalStateException("Duplicate screen registration for " + type);
	}
	@SuppressWarnings("unchecked")
	public static <M extends AbstractContainerMenu> void open(M clientMenu, Component title) {
		ScreenConstructor<M, ?> factory = (ScreenConstructor<M, ?>) SCREENS.get(clientMenu.m_6772_());
		// A missing factory throws here; Minecraft's MenuScreens only logs a warning and opens
		// nothing.
		if (factory == null) throw new IllegalStateException("No screen registered for " + clientMenu.m_6772_());
		Minecraft mc = Minecraft.m_91087_();
		mc.m_91152_(factory.m_96214_(clientMenu, mc.f_91074_.m_150109_(), title));
	}
	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
		U m_96214_(T menu, Inventory inventory, Component title);
	}
}
