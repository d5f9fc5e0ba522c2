/*
 * Draws two cockpit overlays: PANEL, with a title, energy and hull bars and two weapon rows, and
 * RETICLE, a crosshair. Both skip drawing unless mc.f_91074_ is non-null, its m_20202_() is a
 * MechaEntity and mc.f_91066_.f_92062_ is false. PANEL puts each row at a fixed offset below a top
 * edge taken from the screen height. Its bars go through bar() and weaponRow(), which clamp their
 * fill widths the same way.
 */
package com.mm115926.vanguard.client;

import com.mm115926.vanguard.entity.MechaEntity;
import com.mm115926.vanguard.entity.MechaWeapon;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * The in-cockpit HUD: a backed status panel bottom-left, the firing reticle centre-screen. The
 * reticle is drawn in the ready colour when the primary weapon can fire and dimmed otherwise.
 */
public final class MechaHud {
	// Panel geometry.
	private static final int PANEL_WIDTH = 124;
	private static final int BAR_HEIGHT = 6;
	private static final int TEXT_HEIGHT = 9;
	private static final int GAP = 3;
	private static final int MARGIN = 8;

	// Rows down the panel, measured from its top.
	private static final int ROW_TITLE = 0;
	/**
	 * Each bar's text row sits 8 pixels below it, leaving 2 pixels under the 6-pixel bar.
	 */
	private static final int ROW_ENERGY_BAR = 12;
	private static final int ROW_ENERGY_TEXT = 20;
	private static final int ROW_HULL_BAR = 32;
	private static final int ROW_HULL_TEXT = 40;
	private static final int ROW_PRIMARY = 54;
	private static final int ROW_PRIMARY_BAR = 64;
	private static final int ROW_SECONDARY = 69;
	private static final int ROW_SECONDARY_BAR = 79;
	/**
	 * Equals ROW_SECONDARY_BAR plus the 2-pixel height of a weapon cooldown bar, so the panel ends
	 * at the last bar's bottom edge.
	 */
	private static final int PANEL_HEIGHT = 81;

	// Colours.
	private static final int COLOUR_BACKDROP = 0xA0000000;
	private static final int COLOUR_TRACK = 0xFF20242C;
	private static final int COLOUR_ENERGY = 0xFF46E0E8;
	private static final int COLOUR_ENERGY_LOW = 0xFFE0B040;
	private static final int COLOUR_ENERGY_EMPTY = 0xFFD04030;
	private static final int COLOUR_HEALTH = 0xFF52C45A;
	private static final int COLOUR_HEALTH_LOW = 0xFFD04030;
	private static final int COLOUR_LABEL = 0xFFAAB4C0;
	private static final int COLOUR_READY = 0xFF9EEAF0;
	private static final int COLOUR_SPENT = 0xFF5A616B;
	private static final int COLOUR_DRY = 0xFFD07040;

	private MechaHud() {
	}

	public static final IGuiOverlay PANEL = (gui, graphics, partialTick, screenWidth, screenHeight) -> {
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91074_ == null || !(mc.f_91074_.m_20202_() instanceof MechaEntity mecha) || mc.f_91066_.f_92062_) {
			return;
		}

		int x = MARGIN;
		// Keeps the panel's bottom MARGIN plus BAR_HEIGHT above the screen edge; for a screen 240
		// high, y = 240 - 81 - 8 - 6 = 145.
		int y = screenHeight - PANEL_HEIGHT - MARGIN - BAR_HEIGHT;

		// Translucent backdrop, four pixels wider than the panel on each side.
		graphics.m_280509_(x - GAP - 1, y - GAP - 1, x + PANEL_WIDTH + GAP + 1, y + PANEL_HEIGHT + GAP + 1, COLOUR_BACKDROP);

		graphics.m_280614_(mc.f_91062_, Component.m_237115_("entity.mechavanguard.mecha." + mecha.getVariant().id()),
				x, y + ROW_TITLE, 0xFFCBD3DE, false);

		int energy = mecha.getEnergy();
		// Clamping to at least 1 keeps bar() and energyColour() from dividing by zero; a capacity
		// of 0 is shown as 1.
		int capacity = Math.max(1, mecha.getCapacity());
		bar(graphics, x, y + ROW_ENERGY_BAR, energy, capacity, PANEL_WIDTH, energyColour(energy, capacity));
		graphics.m_280056_(mc.f_91062_, energy + " / " + capacity + " FE", x, y + ROW_ENERGY_TEXT, COLOUR_LABEL, false);

		float health = mecha.m_21223_();
		float maxHealth = Math.max(1f, mecha.m_21233_());
		// The bar truncates health (19.6 becomes 19), while the text below rounds it up (to 20),
		// so a hull at 0.4 still reads 1.
		bar(graphics, x, y + ROW_HULL_BAR, (int) health, (int) maxHealth, PANEL_WIDTH,
				health / maxHealth > 0.3f ? COLOUR_HEALTH : COLOUR_HEALTH_LOW);
		graphics.m_280614_(mc.f_91062_, Component.m_237110_("hud.mechavanguard.hull", (int) Math.ceil(health), (int) maxHealth),
				x, y + ROW_HULL_TEXT, COLOUR_LABEL, false);

		weaponRow(graphics, mc, mecha, true, x, y + ROW_PRIMARY, y + ROW_PRIMARY_BAR);
		weaponRow(graphics, mc, mecha, false, x, y + ROW_SECONDARY, y + ROW_SECONDARY_BAR);
	};

	private static void weaponRow(GuiGraphics graphics, Minecraft mc, MechaEntity mecha, boolean primary, int x, int textY, int barY) {
		MechaWeapon weapon = mecha.weapon(primary);
		int ammo = mecha.ammo(primary);
		int cooldown = mecha.cooldown(primary);

		// Colour precedence: an empty ammo-fed weapon shows dry even while cooling down; otherwise
		// any remaining cooldown dims it, and only a zero cooldown shows ready.
		boolean dry = weapon.needsAmmo() && ammo <= 0;
		int colour = dry ? COLOUR_DRY : (cooldown > 0 ? COLOUR_SPENT : COLOUR_READY);

		// The primary row shows the key bound to mc.f_91066_.f_92095_, the secondary row the key
		// of f_92096_.
		Component key = (primary ? mc.f_91066_.f_92095_ : mc.f_91066_.f_92096_).getKey().m_84875_();
		Component rounds = weapon.needsAmmo() ? Component.m_237113_(String.valueOf(ammo)) : Component.m_237113_("\u221E");
		graphics.m_280614_(mc.f_91062_, Component.m_237110_("hud.mechavanguard.weapon",
				Component.m_237115_("weapon.mechavanguard." + weapon.id()), key, rounds), x, textY, colour, false);

		// The bar fills as the cooldown runs out: with a weapon cooldown of 20 and 5 left, ready =
		// 15 and the fill is 124 * 15 / 20 = 93 pixels. A cooldown above the total clamps to
		// empty, and a weapon cooldown of 0 counts as 1.
		int total = Math.max(1, weapon.cooldown());
		int ready = total - Math.min(cooldown, total);
		graphics.m_280509_(x, barY, x + PANEL_WIDTH, barY + 2, COLOUR_TRACK);
		graphics.m_280509_(x, barY, x + PANEL_WIDTH * ready / total, barY + 2, colour);
	}

	public static final IGuiOverlay RETICLE = (gui, graphics, partialTick, screenWidth, screenHeight) -> {
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91074_ == null || !(mc.f_91074_.m_20202_() instanceof MechaEntity mecha) || mc.f_91066_.f_92062_) {
			return;
		}

		int cx = screenWidth / 2;
		int cy = screenHeight / 2;

		// Only the primary weapon's readiness sets the reticle colours.
		boolean ready = mecha.canFire(true);
		int colour = ready ? COLOUR_READY : COLOUR_SPENT;
		int accent = ready ? COLOUR_ENERGY : COLOUR_SPENT;

		// Inner cross with its arms set apart from the centre, plus a centre dot.
		graphics.m_280509_(cx - 9, cy - 1, cx - 3, cy + 1, colour);
		graphics.m_280509_(cx + 3, cy - 1, cx + 9, cy + 1, colour);
		graphics.m_280509_(cx - 1, cy - 9, cx + 1, cy - 3, colour);
		graphics.m_280509_(cx - 1, cy + 3, cx + 1, cy + 9, colour);
		graphics.m_280509_(cx - 1, cy - 1, cx + 1, cy + 1, accent);

		// Outer corner brackets.
		for (int sx = -1; sx <= 1; sx += 2) {
			for (int sy = -1; sy <= 1; sy += 2) {
				int bx = cx + sx * 13;
				int by = cy + sy * 13;
				// Math.min and Math.max order the rectangle's edges, because a sign of -1 makes
				// the arm extend toward smaller coordinates.
				graphics.m_280509_(Math.min(bx, bx + sx * 5), by, Math.max(bx, bx + sx * 5), by + 1, accent);
				graphics.m_280509_(bx, Math.min(by, by + sy * 5), bx + 1, Math.max(by, by + sy * 5), accent);
			}
		}
	};

	private static void bar(GuiGraphics graphics, int x, int y, int value, int max, int width, int colour) {
		// The product is taken in long so large values cannot overflow int, and the result is
		// clamped to 0..width; 750 of 1000 over 124 pixels fills 93.
		int filled = Math.max(0, Math.min(width, (int) ((long) value * width / max)));
		graphics.m_280509_(x, y, x + width, y + BAR_HEIGHT, COLOUR_TRACK);
		graphics.m_280509_(x, y, x + filled, y + BAR_HEIGHT, colour);
	}

	private static int energyColour(int stored, int capacity) {
		// Full colour above 50%, low colour above 20%, empty colour at 20% or less; 200 of 1000 is
		// exactly 0.2 and shows empty.
		float ratio = (float) stored / capacity;
		if (ratio > 0.5f) {
			return COLOUR_ENERGY;
		}
		return ratio > 0.2f ? COLOUR_ENERGY_LOW : COLOUR_ENERGY_EMPTY;
	}
}
