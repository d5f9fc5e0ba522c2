/*
 * Draws the alloy furnace panel on the client from values its menu exposes. It draws the
 * background first, then a flame sized by litScaled while the furnace is lit, then a progress
 * arrow sized by progressScaled. The render override puts the inherited rendering between two
 * extra calls.
 */
package com.mm115926.vanguard.client.screen;

import com.mm115926.vanguard.menu.AlloyFurnaceMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Alloy Furnace: the background, a flame while lit and one progress arrow.
 */
public class AlloyFurnaceScreen extends AbstractContainerScreen<AlloyFurnaceMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("mechavanguard", "textures/gui/alloy_furnace.png");

    public AlloyFurnaceScreen(AlloyFurnaceMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        // Derived from the 166 above, giving 72, so it follows that value if it changes.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7286_(GuiGraphics gfx, float partialTick, int mouseX, int mouseY) {
        gfx.m_280218_(TEXTURE, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);

        if (f_97732_.isLit()) {
            // For a flame of 6, texture rows 6 to 12 are drawn 42 below the panel top. The flame
            // shrinks from its top while its base stays fixed.
            int flame = f_97732_.litScaled(13);
            gfx.m_280218_(TEXTURE, f_97735_ + 56, f_97736_ + 36 + 12 - flame, 176, 12 - flame, 14, flame + 1);
        }
        // 24 px progress arrow
        int progress = f_97732_.progressScaled(24);
        // The drawn width is progress + 1, so one column shows at zero progress and 25 at full
        // progress.
        gfx.m_280218_(TEXTURE, f_97735_ + 79, f_97736_ + 34, 176, 14, progress + 1, 16);
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        m_280273_(gfx);
        super.m_88315_(gfx, mouseX, mouseY, partialTick);
        m_280072_(gfx, mouseX, mouseY);
    }
}
