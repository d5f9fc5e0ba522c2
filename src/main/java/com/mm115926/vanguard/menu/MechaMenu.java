package com.mm115926.vanguard.menu;

import com.mm115926.vanguard.entity.MechaEntity;
import com.mm115926.vanguard.registry.ModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.SlotItemHandler;

public class MechaMenu extends AbstractContainerMenu {
    /** Room under a section for the next one's label. */
    private static final int GAP = 14;

    public record Layout(int width, int height, int playerX, int playerY, int cargoY, int visibleRows,
                         int maxScrollRow, boolean scrolls, int scrollX, int ammoSlots, int moduleY, int cargoRows) {
    }

    private final MechaEntity mecha;
    private final Layout layout;
    private final int holdSlots;
    private int scrollRow;

    public MechaMenu(int id, Inventory playerInventory, FriendlyByteBuf buf) {
        this(id, playerInventory, (MechaEntity) playerInventory.f_35978_.m_9236_().m_6815_(buf.m_130242_()));
    }

    public MechaMenu(int id, Inventory playerInventory, MechaEntity mecha) {
        super(ModMenus.MECHA.get(), id);
        this.mecha = mecha;
        int ammo = mecha.ammoSlots(), cargoRows = (mecha.cargoSlots() + 8) / 9, visible = Math.min(cargoRows, 4);
        int moduleY = 29 + (ammo + 5) / 6 * 18 + GAP, cargoY = moduleY + 18 + GAP, playerY = cargoY + visible * 18 + GAP;
        // A scrolling hold is wider, so the knob right of the cargo stays on the panel.
        layout = new Layout(cargoRows > visible ? 194 : 176, playerY + 82, 8, playerY, cargoY, visible, cargoRows - visible,
                cargoRows > visible, 174, ammo, moduleY, cargoRows);
        for (int i = 0; i < ammo; i++)
            m_38897_(new HoldSlot(mecha.inventory(), MechaEntity.SLOT_AMMO_START + i, 8 + i % 6 * 18, 29 + i / 6 * 18));
        for (int i = 0; i < MechaEntity.SLOT_MODULE_COUNT; i++)
            m_38897_(new HoldSlot(mecha.inventory(), MechaEntity.SLOT_MODULE_START + i, 8 + i * 18, moduleY));
        // Only the visible rows get slots; they read the hold through a window that moves with the scroll row.
        CargoWindow window = new CargoWindow();
        for (int i = 0; i < visible * 9; i++) m_38897_(new HoldSlot(window, i, 8 + i % 9 * 18, cargoY + i / 9 * 18));
        holdSlots = f_38839_.size();
        MachineMenu.playerSlots(this::m_38897_, playerInventory, playerY);
    }

    public MechaEntity mecha() { return mecha; }

    public int scrollRow() { return scrollRow; }

    public Layout layout() { return layout; }

    /** Button 100 + row scrolls the cargo; the screen applies it locally and sends it too. */
    @Override
    public boolean m_6366_(Player player, int id) {
        if (id < 100) return false;
        scrollRow = Mth.m_14045_(id - 100, 0, layout.maxScrollRow());
        // Newly shown rows may match the old ones slot for slot, which a plain sync would skip.
        if (!player.m_9236_().f_46443_) m_150429_();
        return true;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        ItemStack stack = slot.m_7993_(), before = stack.m_41777_();
        // Hotbar end first, as vanilla chests do; ammo and module slots before cargo.
        boolean moved = index < holdSlots ? m_38903_(stack, holdSlots, f_38839_.size(), true) : m_38903_(stack, 0, holdSlots, false);
        return moved ? MachineMenu.moved(slot, stack, before) : ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return mecha.m_6084_() && (mecha.m_20363_(player) || mecha.m_20280_(player) < 64.0);
    }

    /** Forge's slot keeps setChanged to itself; the hold hears of an in-place merge or split through its handler. */
    private static final class HoldSlot extends SlotItemHandler {
        HoldSlot(IItemHandlerModifiable handler, int index, int x, int y) { super(handler, index, x, y); }

        @Override
        public void m_6654_() { ((IItemHandlerModifiable) getItemHandler()).setStackInSlot(getSlotIndex(), m_7993_()); }
    }

    private final class CargoWindow implements IItemHandlerModifiable {
        private int slot(int i) { return MechaEntity.SLOT_CARGO_START + scrollRow * 9 + i; }

        @Override public int getSlots() { return layout.visibleRows() * 9; }
        @Override public ItemStack getStackInSlot(int i) { return mecha.inventory().getStackInSlot(slot(i)); }
        @Override public ItemStack insertItem(int i, ItemStack stack, boolean simulate) {
            return mecha.inventory().insertItem(slot(i), stack, simulate);
        }
        @Override public ItemStack extractItem(int i, int amount, boolean simulate) {
            return mecha.inventory().extractItem(slot(i), amount, simulate);
        }
        @Override public int getSlotLimit(int i) { return mecha.inventory().getSlotLimit(slot(i)); }
        @Override public boolean isItemValid(int i, ItemStack stack) { return mecha.inventory().isItemValid(slot(i), stack); }
        @Override public void setStackInSlot(int i, ItemStack stack) { mecha.inventory().setStackInSlot(slot(i), stack); }
    }
}
