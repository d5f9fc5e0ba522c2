/*
 * Draws a one-gauge energy screen with no player inventory. It shows the background, a horizontal
 * bar filled left to right, the title, a stored/capacity line, and one status line whose wording
 * depends on the menu's device kind. Every figure is read by number from the menu: 0 is stored
 * energy, 1 is capacity, and 2 and 3 are kind-specific values. The label override replaces the
 * inherited labels, so no inventory label appears.
 */
package com.mm115926.vanguard.client.screen;

import com.mm115926.vanguard.menu.EnergyMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * A one-bar energy device: a labelled gauge plus one status line.
 */
public class EnergyScreen extends AbstractContainerScreen<EnergyMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("mechavanguard", "textures/gui/energy.png");

    private static final int BAR_X = 16, BAR_Y = 34, BAR_WIDTH = 144, BAR_HEIGHT = 16;

    public EnergyScreen(EnergyMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 88;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Set after the inherited setup, so these are the positions in place when the title is
        // drawn below.
        this.f_97728_ = 8;
        this.f_97729_ = 8;
    }

    @Override
    protected void m_280003_(GuiGraphics gfx, int mouseX, int mouseY) {
        // Only the title and the two status lines; no inventory label.
        gfx.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 0x404040, false);

        int stored = f_97732_.value(0);
        // Floored at 1, so a reported capacity of 0 shows as 1 here and in the bar.
        int capacity = Math.max(1, f_97732_.value(1));
        gfx.m_280614_(f_96547_, Component.m_237110_("gui.mechavanguard.stored", stored, capacity),
                16, 56, 0x404040, false);

        gfx.m_280614_(f_96547_, detail(), 16, 67, 0x707070, false);
    }

    /** One status line, phrased by device kind. */
    private Component detail() {
        // A switch expression with no default, so a new device kind will not compile here until it
        // has a case. Pads show only value 2, and the creative kind shows no numbers.
        return switch (f_97732_.kind()) {
            case SOLAR -> Component.m_237110_("gui.mechavanguard.solar_rate",
                    f_97732_.value(2), f_97732_.value(3));
            case BATTERY -> Component.m_237110_("gui.mechavanguard.bank_cells",
                    f_97732_.value(2), f_97732_.value(3));
            case PAD -> Component.m_237110_("gui.mechavanguard.pad_rate",
                    f_97732_.value(2));
            case CREATIVE -> Component.m_237115_("gui.mechavanguard.creative_rate");
        };
    }

    @Override
    protected void m_7286_(GuiGraphics gfx, float partialTick, int mouseX, int mouseY) {
        gfx.m_280218_(TEXTURE, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);

        int stored = f_97732_.value(0);
        int capacity = Math.max(1, f_97732_.value(1));
        // The long product keeps stored × 144 from overflowing an int, and min clamps an overfull
        // store to 144. For example, 5000 of 20000 gives 720000 / 20000 = 36 px.
        int fill = (int) Math.min(BAR_WIDTH, (long) stored * BAR_WIDTH / capacity);
        // The fill sprite is read from texture row 88, directly below the 88-row background drawn
        // above it.
        gfx.m_280218_(TEXTURE, f_97735_ + BAR_X, f_97736_ + BAR_Y, 0, f_97727_, fill, BAR_HEIGHT);
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        m_280273_(gfx);
        super.m_88315_(gfx, mouseX, mouseY, partialTick);
        m_280072_(gfx, mouseX, mouseY);
    }
}
