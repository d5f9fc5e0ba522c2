/*
 * Shows the assembly bay's slots on the client with an Assemble button. The button is built during
 * screen setup, and a click sends button id 0 with this menu's container id. Its enabled flag is
 * refreshed from the bay's hasAllParts on every container tick, so the button follows the bay's
 * contents while the screen is open. Rendering adds only the background texture; the slots come
 * from the inherited screen.
 */
package com.mm115926.vanguard.client.screen;

import com.mm115926.vanguard.menu.AssemblyBayMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * The Assembly Bay's screen: the bay's slots and an Assemble button, which is
 * enabled only when the bay holds every part.
 */
public class AssemblyBayScreen extends AbstractContainerScreen<AssemblyBayMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("mechavanguard", "textures/gui/assembly_bay.png");

    private Button assembleButton;

    public AssemblyBayScreen(AssemblyBayMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 180;
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Placed relative to the panel origin, so the button moves with the centred panel each
        // time setup runs and builds it again.
        assembleButton = Button.m_253074_(Component.m_237115_("gui.mechavanguard.assemble"),
                        button -> assemble())
                .m_252987_(f_97735_ + 86, f_97736_ + 40, 76, 20)
                .m_253136_();
        m_142416_(assembleButton);
    }

    private void assemble() {
        // With either object missing there is nothing to send the click through, so the click is
        // dropped silently.
        if (f_96541_ == null || f_96541_.f_91072_ == null) return;
        // Button id 0: assemble.
        f_96541_.f_91072_.m_105208_(f_97732_.f_38840_, 0);
    }

    @Override
    protected void m_181908_() {
        super.m_181908_();
        // The button is null until setup has created it, and the tick may run before that.
        if (assembleButton != null) {
            assembleButton.f_93623_ = f_97732_.bay().hasAllParts();
        }
    }

    @Override
    protected void m_7286_(GuiGraphics gfx, float partialTick, int mouseX, int mouseY) {
        gfx.m_280218_(TEXTURE, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        m_280273_(gfx);
        super.m_88315_(gfx, mouseX, mouseY, partialTick);
        m_280072_(gfx, mouseX, mouseY);
    }
}
