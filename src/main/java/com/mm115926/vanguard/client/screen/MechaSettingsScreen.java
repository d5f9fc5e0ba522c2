/*
 * Screen with one toggle button per MechaEntity.Setting plus a done button that returns to the
 * parent screen. Pressing a toggle only sends a SettingPacket with the mecha's m_19879_ value and
 * the setting to the server; nothing changes locally, and each frame m_88315_ relabels the buttons
 * from mecha.isSetting so the text follows whatever state the entity reports.
 */
package com.mm115926.vanguard.client.screen;

import com.mm115926.vanguard.entity.MechaEntity;
import com.mm115926.vanguard.network.ModNetwork;
import com.mm115926.vanguard.network.SettingPacket;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class MechaSettingsScreen extends Screen {
    private static final int WIDTH = 230;
    private static final int ROW = 24;

    private final MechaEntity mecha;
    private final Screen parent;

    public MechaSettingsScreen(MechaEntity mecha, Screen parent) {
        super(Component.m_237115_("gui.mechavanguard.settings"));
        this.mecha = mecha;
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        MechaEntity.Setting[] settings = MechaEntity.Setting.values();
        // Centres the block of rows vertically: with 4 settings and f_96544_ of 240, top is 120 -
        // 48 = 72.
        int top = f_96544_ / 2 - settings.length * ROW / 2;

        for (int i = 0; i < settings.length; i++) {
            var setting = settings[i];
            m_142416_(Button.m_253074_(label(setting),
                            button -> ModNetwork.CHANNEL.sendToServer(new SettingPacket(mecha.m_19879_(), setting)))
                    .m_252987_(f_96543_ / 2 - WIDTH / 2, top + i * ROW, WIDTH, 20).m_253136_());
        }

        m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), b -> f_96541_.m_91152_(parent))
                .m_252987_(f_96543_ / 2 - 50, top + settings.length * ROW + 8, 100, 20).m_253136_());
    }

    /** Builds a button label showing the setting's current on/off state. */
    private Component label(MechaEntity.Setting setting) {
        boolean on = mecha.isSetting(setting);
        return Component.m_237115_("setting.mechavanguard." + setting.id()).m_130946_(": ")
                .m_7220_(Component.m_237115_(on ? "options.on" : "options.off")
                        .m_130940_(on ? ChatFormatting.GREEN : ChatFormatting.RED));
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        int i = 0;
        // Relabelling relies on the setting buttons being added first and in values() order; the
        // counter pairs the i-th Button with the i-th setting and stops once every setting has a
        // button, leaving the done button's text alone.
        for (Renderable widget : f_169369_) {
            if (widget instanceof Button button && i < MechaEntity.Setting.values().length) {
                button.m_93666_(label(MechaEntity.Setting.values()[i]));
                i++;
            }
        }
        // The title sits 24 above the first row, repeating the top calculation from m_7856_.
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2,
                f_96544_ / 2 - MechaEntity.Setting.values().length * ROW / 2 - 24, 0xFFFFFF);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
