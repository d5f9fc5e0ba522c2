/*
 * Client screen for UpgradeBenchMenu that draws a fixed 176 by 166 panel with a progress arrow and
 * an energy gauge, shows stored and capacity energy while the pointer is over the gauge, and
 * prints the pending cost in plates, cores and energy or an idle message. All figures are read
 * from the menu's accessors on each draw; the screen keeps no state of its own.
 */
package com.mm115926.vanguard.client.screen;

import com.mm115926.vanguard.menu.UpgradeBenchMenu;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class UpgradeBenchScreen extends AbstractContainerScreen<UpgradeBenchMenu> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("mechavanguard", "textures/gui/upgrade_bench.png");

    private static final int ENERGY_X = 152;
    private static final int ENERGY_Y = 16;
    private static final int ENERGY_W = 14;
    private static final int ENERGY_H = 54;

    public UpgradeBenchScreen(UpgradeBenchMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        this.f_97731_ = f_97727_ - 94;
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.m_280218_(TEXTURE, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);

        int progress = f_97732_.progressScaled(24);
        // The drawn width is one more than progressScaled(24), so a single pixel column from
        // texture x 176 shows even at zero progress.
        graphics.m_280218_(TEXTURE, f_97735_ + 84, f_97736_ + 40, 176, 0, progress + 1, 16);

        int charge = f_97732_.energyScaled(ENERGY_H);
        // The gauge fills from the bottom: both the screen Y and the texture row shift by charge,
        // so with ENERGY_H 54 and charge 20 the strip starts 34 below ENERGY_Y and samples texture
        // rows 50 to 69.
        graphics.m_280218_(TEXTURE, f_97735_ + ENERGY_X, f_97736_ + ENERGY_Y + ENERGY_H - charge,
                176, 70 - charge, ENERGY_W, charge);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        // Uses the same ENERGY_* rectangle that places the gauge in m_7286_, and runs after the
        // superclass render so the hover text is drawn over the panel.
        if (m_6774_(ENERGY_X, ENERGY_Y, ENERGY_W, ENERGY_H, mouseX, mouseY)) {
            graphics.m_280245_(f_96547_, List.of(Component
                            .m_237110_("gui.mechavanguard.stored", f_97732_.energyStored(), f_97732_.energyCapacity())
                            .m_7532_()), mouseX, mouseY);
        }
        m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        super.m_280003_(graphics, mouseX, mouseY);
        int plates = f_97732_.platesNeeded();
        // A plate count of 0 shows the idle text, whatever the core and energy figures are.
        Component cost = plates == 0
                ? Component.m_237115_("container.mechavanguard.bench_idle")
                : Component.m_237110_("container.mechavanguard.bench_cost",
                plates, f_97732_.coresNeeded(), f_97732_.energyNeeded());
        graphics.m_280614_(f_96547_, cost, 8, 20, 0x404040, false);
    }
}
