/*
 * Client screen for a mecha's MechaMenu that draws a variant-specific background, ghost ammo
 * icons, a procedurally drawn cargo scroll knob and section labels. Panel dimensions and positions
 * come from the menu's layout, and the texture sheet is taken as 384 pixels high for titan
 * variants and 256 otherwise. Wheel input, a press on the track and a knob drag all funnel into
 * setScroll, which clamps the row and forwards it through f_97732_.m_6366_ and f_91072_.m_105208_
 * as id 100 plus the row. draggingKnob is set by a press on the track and cleared in m_6348_, so
 * drags only scroll after a press that started on the track.
 */
package com.mm115926.vanguard.client.screen;

import com.mm115926.vanguard.entity.MechaEntity;
import com.mm115926.vanguard.entity.MechaWeapon;
import com.mm115926.vanguard.menu.MechaMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class MechaScreen extends AbstractContainerScreen<MechaMenu> {
    /** Tint drawn over the ghost item in an empty slot that wants that ammo. */
    private static final int GHOST_WASH = 0xC0C6C6C6;

    /** Scroll knob size; the knob is drawn procedurally. */
    private static final int KNOB_WIDTH = 12;
    private static final int KNOB_HEIGHT = 15;

    private static final ResourceLocation LIGHT = new ResourceLocation("mechavanguard", "textures/gui/mecha.png");
    private static final ResourceLocation TITAN = new ResourceLocation("mechavanguard", "textures/gui/mecha_titan.png");

    private final ResourceLocation texture;
    private final int sheetHeight;
    private boolean draggingKnob;

    public MechaScreen(MechaMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        boolean titan = menu.mecha().getVariant().titan();
        this.texture = titan ? TITAN : LIGHT;
        // Passed as the texture height in the background draw so the taller titan sheet maps
        // correctly; the width is always given as 256.
        this.sheetHeight = titan ? 384 : 256;
        this.f_97726_ = menu.layout().width();
        this.f_97727_ = menu.layout().height();
        this.f_97730_ = menu.layout().playerX();
        this.f_97731_ = menu.layout().playerY() - 10;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Mechas with more than one crew seat get a settings button.
        if (f_97732_.mecha().getVariant().weightClass().crew() > 1)
            m_142416_(Button.m_253074_(Component.m_237115_("gui.mechavanguard.settings"),
                    b -> f_96541_.m_91152_(new MechaSettingsScreen(f_97732_.mecha(), this)))
                    .m_252987_(f_97735_ + f_97726_ - 84, f_97736_ + 4, 76, 14).m_253136_());
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.m_280163_(texture, f_97735_, f_97736_, 0.0F, 0.0F, f_97726_, f_97727_, 256, sheetHeight);
        renderAmmoGhosts(graphics);
        renderScrollKnob(graphics);
    }

    private MechaMenu.Layout layout() {
        return f_97732_.layout();
    }

    private int trackTop() {
        return f_97736_ + layout().cargoY();
    }

    private int trackHeight() {
        return layout().visibleRows() * 18;
    }

    /** The knob's Y, derived from the scroll position. */
    private int knobY() {
        // Linear map: with maxScrollRow 4, three visible rows (track 54, travel 39) and scrollRow
        // 2, the knob sits 39 * 2 / 4 = 19 below the track top, integer division rounding down. A
        // range of 0 returns the top directly, which also avoids dividing by zero.
        int range = layout().maxScrollRow();
        if (range == 0)
            return trackTop();
        int travel = trackHeight() - KNOB_HEIGHT;
        return trackTop() + travel * f_97732_.scrollRow() / range;
    }

    private void renderScrollKnob(GuiGraphics graphics) {
        if (!layout().scrolls())
            return;
        int x = f_97735_ + layout().scrollX();
        int y = knobY();
        // A grey body, then white top and left edges over dark right and bottom edges, gives a
        // raised bevel; the loop adds three one-pixel grip lines at y+5, y+7 and y+9.
        graphics.m_280509_(x, y, x + KNOB_WIDTH, y + KNOB_HEIGHT, 0xFF8B8B8B);
        graphics.m_280509_(x, y, x + KNOB_WIDTH - 1, y + 1, 0xFFFFFFFF);
        graphics.m_280509_(x, y, x + 1, y + KNOB_HEIGHT - 1, 0xFFFFFFFF);
        graphics.m_280509_(x + KNOB_WIDTH - 1, y, x + KNOB_WIDTH, y + KNOB_HEIGHT, 0xFF373737);
        graphics.m_280509_(x, y + KNOB_HEIGHT - 1, x + KNOB_WIDTH, y + KNOB_HEIGHT, 0xFF373737);
        for (int i = 0; i < 3; i++)
            graphics.m_280509_(x + 3, y + 5 + i * 2, x + KNOB_WIDTH - 3, y + 6 + i * 2, 0xFF5B5B5B);
    }

    /** Applies the new top row locally and sends it to the server through the menu's button ids. */
    private void setScroll(int row) {
        // Clamping keeps the row within 0..maxScrollRow, so ids stay in 100..100+maxScrollRow; an
        // unchanged row returns early so neither call below repeats.
        int clamped = Mth.m_14045_(row, 0, layout().maxScrollRow());
        if (clamped == f_97732_.scrollRow())
            return;
        // Button ids from 100 up carry the scroll row.
        f_97732_.m_6366_(f_96541_.f_91074_, 100 + clamped);
        f_96541_.f_91072_.m_105208_(f_97732_.f_38840_, 100 + clamped);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (layout().scrolls()) {
            // Only the sign of delta is used, so any wheel step moves exactly one row, and
            // positive delta moves toward row 0. While the layout scrolls, wheel input is consumed
            // here wherever the pointer is.
            setScroll(f_97732_.scrollRow() - (int) Math.signum(delta));
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // A press inside the track jumps the knob to the pointer and starts a drag; presses
        // elsewhere fall through to the superclass.
        if (layout().scrolls() && overTrack(mouseX, mouseY)) {
            draggingKnob = true;
            scrollTo(mouseY);
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // The drag follows only the Y coordinate, so the pointer can leave the track sideways and
        // keep scrolling.
        if (draggingKnob) {
            scrollTo(mouseY);
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Cleared for every button before delegating, so a later drag never scrolls without a
        // fresh press on the track.
        draggingKnob = false;
        return super.m_6348_(mouseX, mouseY, button);
    }

    private boolean overTrack(double mouseX, double mouseY) {
        int x = f_97735_ + layout().scrollX();
        // The hit area is the knob's width across the full track height, not just the knob itself.
        return mouseX >= x && mouseX < x + KNOB_WIDTH
                && mouseY >= trackTop() && mouseY < trackTop() + trackHeight();
    }

    /** Maps a pointer position onto a scroll row and applies it. */
    private void scrollTo(double mouseY) {
        // Centres the knob on the pointer: with track 54 and knob 15 (usable 39) and maxScrollRow
        // 4, a pointer 27 below the track top gives (27 - 7.5) / 39 = 0.5, rounded to row 2.
        // Positions past either end are clamped in setScroll, and the floor of 1 avoids dividing
        // by zero when the track is no taller than the knob.
        int usable = Math.max(1, trackHeight() - KNOB_HEIGHT);
        double fraction = (mouseY - trackTop() - KNOB_HEIGHT / 2D) / usable;
        setScroll((int) Math.round(fraction * layout().maxScrollRow()));
    }

    /**
     * Faint item ghosts on the empty ammo slots whose weapon needs ammo.
     */
    private void renderAmmoGhosts(GuiGraphics graphics) {
        MechaEntity mecha = f_97732_.mecha();
        int slots = layout().ammoSlots();
        // The first half of the slots (i < slots / 2) take ammo for weapon(true), the rest for
        // weapon(false). Ghosts sit six per row at an 18-pixel pitch from (8, 29): with 12 slots,
        // slot 7 lands in column 1, row 1.
        for (int i = 0; i < slots; i++) {
            if (!mecha.inventory().getStackInSlot(i).m_41619_())
                continue;
            MechaWeapon weapon = mecha.weapon(i < slots / 2);
            if (!weapon.needsAmmo())
                continue;
            int x = f_97735_ + 8 + (i % 6) * 18;
            int y = f_97736_ + 29 + (i / 6) * 18;
            graphics.m_280480_(new ItemStack(weapon.ammo()), x, y);
            graphics.m_280509_(x, y, x + 16, y + 16, GHOST_WASH);
        }
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        super.m_280003_(graphics, mouseX, mouseY);

        graphics.m_280614_(f_96547_, Component.m_237115_("container.mechavanguard.ammo"), 8, 19, 0x404040, false);
        graphics.m_280614_(f_96547_, Component.m_237115_("container.mechavanguard.modules"), 8,
                layout().moduleY() - 10, 0x404040, false);

        // When the cargo scrolls, the label shows which rows are on screen.
        Component cargo = layout().scrolls()
                ? Component.m_237110_("container.mechavanguard.cargo_rows",
                f_97732_.scrollRow() + 1, f_97732_.scrollRow() + layout().visibleRows(), layout().cargoRows())
                : Component.m_237115_("container.mechavanguard.cargo");
        // For a scrolling cargo the label arguments are one-based and inclusive: scrollRow 2,
        // three visible rows and 8 cargo rows give 3, 5 and 8.
        graphics.m_280614_(f_96547_, cargo, 8, layout().cargoY() - 10, 0x404040, false);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        m_280072_(graphics, mouseX, mouseY);
    }
}
