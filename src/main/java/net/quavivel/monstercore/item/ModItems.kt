/*
 * Registers the mod's items in the monster-core namespace, plus a creative tab for them. Every
 * item property calls registerItem, so all ten items are registered in declaration order when the
 * object is first accessed, before the tab below is built. The tab's icon is supplied lazily from
 * S_CLASSCORE. registerModItems adds a listener, keyed by MONSTER_CORE_GROUP_KEY, that fills the
 * tab.
 */
package net.quavivel.monstercore.item

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents
import net.quavivel.monstercore.MonsterCore
import net.quavivel.monstercore.item.custom.ClassCoreItem
import net.quavivel.monstercore.item.custom.ClassCoreShardItem
import net.minecraft.class_1761
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_2378
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_5321
import net.minecraft.class_7923
import net.minecraft.class_7924

object ModItems {
    val RAW_CLASSCORE: class_1792 = registerItem("raw_classcore") { settings -> class_1792(settings) }
    val RAW_CLASSCORE_SHARD: class_1792 = registerItem("raw_classcore_shard") { settings -> ClassCoreShardItem(settings) }
    val COPPER_COAL: class_1792 = registerItem("copper_coal") { settings -> class_1792(settings) }

    /**
     * Seven cores from F up to S; ClassCoreUpgradeRecipe turns nine of one class into one of the
     * next class up, and S has no class above it.
     */
    val F_CLASSCORE: class_1792 = registerItem("f_classcore") { settings -> ClassCoreItem(settings) }
    val E_CLASSCORE: class_1792 = registerItem("e_classcore") { settings -> ClassCoreItem(settings) }
    val D_CLASSCORE: class_1792 = registerItem("d_classcore") { settings -> ClassCoreItem(settings) }
    val C_CLASSCORE: class_1792 = registerItem("c_classcore") { settings -> ClassCoreItem(settings) }
    val B_CLASSCORE: class_1792 = registerItem("b_classcore") { settings -> ClassCoreItem(settings) }
    val A_CLASSCORE: class_1792 = registerItem("a_classcore") { settings -> ClassCoreItem(settings) }
    val S_CLASSCORE: class_1792 = registerItem("s_classcore") { settings -> ClassCoreItem(settings) }

    /**
     * Built from the same id that MONSTER_CORE_GROUP is registered under, which is how the
     * modifyEntriesEvent listener finds that tab.
     */
    val MONSTER_CORE_GROUP_KEY: class_5321<class_1761> =
        class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("monster-core", "monster_core"))

    /**
     * Titled with the "itemgroup.monstercore" lang key; its entries are added in registerModItems.
     */
    val MONSTER_CORE_GROUP: class_1761 = class_2378.method_10230(
        class_7923.field_44687,
        MONSTER_CORE_GROUP_KEY.method_29177(),
        FabricItemGroup.builder()
            .method_47320 { class_1799(S_CLASSCORE) }
            .method_47321(class_2561.method_43471("itemgroup.monstercore"))
            .method_47324()
    )

    /**
     * The item settings must carry the registry key before the item is constructed, as for blocks.
     */
    private fun registerItem(name: String, itemFactory: (class_1792.class_1793) -> class_1792): class_1792 {
        // For example "f_classcore" gives monster-core:f_classcore, used for both the registry key
        // and the registration.
        val id = class_2960.method_60655("monster-core", name)
        val key = class_5321.method_29179(class_7924.field_41197, id)
        // The factory receives settings that already carry the key, and the registered item is
        // returned into the property.
        return class_2378.method_10230(class_7923.field_41178, id, itemFactory(class_1792.class_1793().method_63686(key)))
    }

    fun registerModItems() {
        MonsterCore.logger.info("Registering Mod Items for monster-core")

        // Entries appear in this order: the three raw items, then the cores from F up to S.
        ItemGroupEvents.modifyEntriesEvent(MONSTER_CORE_GROUP_KEY).register { content ->
            content.method_45421(RAW_CLASSCORE)
            content.method_45421(RAW_CLASSCORE_SHARD)
            content.method_45421(COPPER_COAL)
            content.method_45421(F_CLASSCORE)
            content.method_45421(E_CLASSCORE)
            content.method_45421(D_CLASSCORE)
            content.method_45421(C_CLASSCORE)
            content.method_45421(B_CLASSCORE)
            content.method_45421(A_CLASSCORE)
            content.method_45421(S_CLASSCORE)
        }
    }
}
