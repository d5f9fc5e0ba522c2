/*
 * Base for block-machine menus. The constructor adds the machine's slots from x, y pairs,
 * optionally the player's 36 slots, then data slots carrying each int as two 16-bit halves. On the
 * server the halves are read live from the machine; on the client copy, sync fills a plain store
 * and value rejoins them. Subclasses read their bars through value and scaled. MechaMenu reuses
 * playerSlots and moved.
 */
package com.mm115926.vanguard.menu;

import com.mm115926.vanguard.block.MachineBlockEntity;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

/** The client's menu (copy) works on an empty store and data slots that the server's sync fills. */
public abstract class MachineMenu extends AbstractContainerMenu {
    protected final MachineBlockEntity machine;
    /**
     * On the server this is the machine's own store; on the client copy it is a blank store.
     */
    protected final MachineBlockEntity.Items items;
    private final ContainerData data;
    /**
     * Machine slots come first in the slot list, so any index below this count is a machine slot
     * and the rest are player slots.
     */
    private final int machineSlots;

    /** slotXY: the machine's slots as x, y pairs; playerY below 0 leaves the player's inventory out. */
    protected MachineMenu(MenuType<?> type, int id, Inventory inventory, MachineBlockEntity machine, boolean copy,
                          int values, int playerY, int... slotXY) {
        super(type, id);
        this.machine = machine;
        this.items = copy ? machine.items.blank() : machine.items;
        // The game sends data slots as shorts, so each value goes as two 16-bit halves.
        this.data = copy ? new SimpleContainerData(values * 2) : new ContainerData() {
            // Data index i is half i % 2 of value i / 2. For example, i = 5 gives the top 16 bits
            // of value 2, shifted down and masked.
            @Override
            public int m_6413_(int i) { return machine.value(i / 2) >>> (i % 2 * 16) & 0xFFFF; }

            // Writes are dropped, because the server side only ever reads from the machine.
            @Override
            public void m_8050_(int i, int value) {}

            @Override
            public int m_6499_() { return values * 2; }
        };
        // For example, the alloy furnace passes six numbers, which gives three slots.
        machineSlots = slotXY.length / 2;
        for (int i = 0; i < machineSlots; i++) m_38897_(new SlotItemHandler(items, i, slotXY[2 * i], slotXY[2 * i + 1]));
        if (playerY >= 0) playerSlots(this::m_38897_, inventory, playerY);
        m_38884_(data);
    }

    static void playerSlots(Consumer<Slot> add, Inventory inventory, int y) {
        // The loop runs i from 9 to 44. i % 36 maps 9..35 to the main rows at y, y + 18 and y +
        // 36, and 36..44 to hotbar slots 0..8 at y + 58. For example, i = 40 is slot 4 at x 80.
        for (int i = 9; i < 45; i++) add.accept(new Slot(inventory, i % 36, 8 + i % 9 * 18, i < 36 ? y + (i / 9 - 1) * 18 : y + 58));
    }

    /**
     * Masking the low half stops sign spill. For example, 70000 is sent as 0x1170 and 1, and
     * rejoins as 0x1170 | 1 << 16.
     */
    public int value(int i) { return data.m_6413_(2 * i) & 0xFFFF | data.m_6413_(2 * i + 1) << 16; }

    /**
     * Value i + 1 is the maximum, and a maximum of zero or less gives 0. The long product avoids
     * int overflow. For example, 150 of 200 at 24 px gives 18, capped at px.
     */
    protected int scaled(int i, int px) {
        int max = value(i + 1);
        return max <= 0 ? 0 : (int) Math.min(px, (long) value(i) * px / max);
    }

    public int energyScaled(int px) { return scaled(2, px); }

    public int energyStored() { return value(2); }

    public int energyCapacity() { return value(3); }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // From a machine slot, the stack goes to the player slots, filled from the end. From a
        // player slot, machine slots are tried from last to first, each only if it accepts the
        // stack, until the stack is empty.
        Slot slot = f_38839_.get(index);
        ItemStack stack = slot.m_7993_(), before = stack.m_41777_();
        // Last machine slot first: fuel finds the fuel slot before an input that takes anything.
        boolean moved = false;
        if (index < machineSlots) moved = m_38903_(stack, machineSlots, f_38839_.size(), true);
        else for (int i = machineSlots - 1; i >= 0 && !stack.m_41619_(); i--)
            if (f_38839_.get(i).m_5857_(stack)) moved |= m_38903_(stack, i, i + 1, false);
        // Returns the pre-move copy when anything moved, else an empty stack.
        return moved ? moved(slot, stack, before) : ItemStack.f_41583_;
    }

    /**
     * A fully moved stack empties its slot; a partly moved one only marks the slot changed.
     */
    static ItemStack moved(Slot slot, ItemStack left, ItemStack before) {
        if (left.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();
        return before;
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays open while the block entity is not removed and the player is within 8
        // blocks of its centre, since 64 is the squared distance.
        BlockPos pos = machine.m_58899_();
        return !machine.m_58901_() && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64;
    }
}
