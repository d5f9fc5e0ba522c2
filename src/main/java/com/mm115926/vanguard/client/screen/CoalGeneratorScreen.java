/*
 * Draws the coal generator panel on the client: the background, a burn flame while burning, and an
 * energy bar that fills from the bottom. While the mouse is over the bar it also shows a two-line
 * tooltip with stored energy and capacity plus a fixed rate line. The bar rectangle constants are
 * shared by the drawing and the hover test, so moving the bar moves both.
 */
package com.mm115926.vanguard.client.screen;

import com.mm115926.vanguard.menu.CoalGeneratorMenu;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Coal Generator: burn flame and energy bar, with a tooltip over the bar.
 */
public class CoalGeneratorScreen extends AbstractContainerScreen<CoalGeneratorMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("mechavanguard", "textures/gui/coal_generator.png");

    // energy bar rectangle on the screen
    private static final int BAR_X = 146, BAR_Y = 17, BAR_HEIGHT = 52, BAR_WIDTH = 14;

    public CoalGeneratorScreen(CoalGeneratorMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7286_(GuiGraphics gfx, float partialTick, int mouseX, int mouseY) {
        gfx.m_280218_(TEXTURE, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);

        if (f_97732_.isBurning()) {
            int flame = f_97732_.burnScaled(13);
            gfx.m_280218_(TEXTURE, f_97735_ + 44, f_97736_ + 36 + 12 - flame, 176, 12 - flame, 14, flame + 1);
        }

        // fill bottom-up: the bottom rows of the bar sprite, drawn at the
        // bottom of the bar
        int fill = f_97732_.energyScaled(BAR_HEIGHT);
        // For a fill of 20, texture rows 46 to 65 are drawn at 49 to 68 below the panel top. The
        // filled part therefore always ends at the bar's bottom edge.
        gfx.m_280218_(TEXTURE,
                f_97735_ + BAR_X, f_97736_ + BAR_Y + BAR_HEIGHT - fill,
                176, 66 - fill, BAR_WIDTH, fill);
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        m_280273_(gfx);
        super.m_88315_(gfx, mouseX, mouseY, partialTick);
        m_280072_(gfx, mouseX, mouseY);
        int x = f_97735_ + BAR_X, y = f_97736_ + BAR_Y;
        // Half-open test: relative to the panel, x from 146 to 159 and y from 17 to 68 count as
        // over the bar. It is drawn after the inherited rendering so the tooltip lies on top of
        // the slots.
        if (mouseX >= x && mouseX < x + BAR_WIDTH && mouseY >= y && mouseY < y + BAR_HEIGHT) {
            gfx.m_280666_(f_96547_, List.of(
                    Component.m_237110_("gui.mechavanguard.stored",
                            f_97732_.energyStored(), f_97732_.energyCapacity()),
                    Component.m_237115_("gui.mechavanguard.generator_rate")), mouseX, mouseY);
        }
    }
}
