/*
 * Sets up the mod's single network channel and registers its three packet types. Each packet is
 * decoded, and then its handler is queued onto the game thread with the sending player.
 */
package com.mm115926.vanguard.network;

import static com.mm115926.vanguard.MechaVanguard.MOD_ID;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    /**
     * Both sides report version "1" and accept only an exact "1", so a peer with any other version
     * string is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MOD_ID, "main"), () -> "1", "1"::equals, "1"::equals);

    private ModNetwork() {}

    /** Ids follow this order on both sides, so keep it stable. */
    public static void register() {
        // Setting is 0, pilot input is 1 and pilot action is 2. Changing an id on one side only
        // would mismatch decoding.
        register(0, SettingPacket.class, SettingPacket::encode, SettingPacket::decode, SettingPacket::handle);
        register(1, PilotInputPacket.class, PilotInputPacket::encode, PilotInputPacket::decode, PilotInputPacket::handle);
        register(2, PilotActionPacket.class, PilotActionPacket::encode, PilotActionPacket::decode, PilotActionPacket::handle);
    }

    /** Every packet goes to the server, whose thread handles it with the player who sent it. */
    private static <M> void register(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encode,
                                     Function<FriendlyByteBuf, M> decode, BiConsumer<M, ServerPlayer> handle) {
        CHANNEL.registerMessage(id, type, encode, decode, (packet, context) -> {
            // The handler runs later on the game thread, not on the network thread, so it can
            // touch the world.
            context.get().enqueueWork(() -> handle.accept(packet, context.get().getSender()));
            // Marked handled at once, before the queued work has run.
            context.get().setPacketHandled(true);
        });
    }
}
