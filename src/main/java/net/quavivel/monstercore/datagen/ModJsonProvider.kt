/*
 * Hand-builds Gson JSON for recipes, block tags, blockstates, block models and one item
 * definition, and writes each to a file path resolved from the mod's data output. method_10319 is
 * the single entry point: it makes one path resolver per folder, maps each identifier to a path,
 * builds the JSON with a private helper and passes both to runWriteJson. runWriteJson starts an
 * asynchronous write and adds its future to a list that lives only for that call, and method_10319
 * returns one future joining them all. The builder helpers keep no state and return a new object
 * on every call.
 */
package net.quavivel.monstercore.datagen

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput
import net.minecraft.class_2405
import java.util.concurrent.CompletableFuture

/**
 * Fabric's Environment annotation limits this class to the client environment.
 */
@Environment(EnvType.CLIENT)
class ModJsonProvider(
    private val output: FabricDataOutput
) : class_2405 {
    /**
     * No write is awaited here, so the returned allOf future is the only signal that every file is
     * done, and it completes exceptionally if any single write fails.
     */
    override fun method_10319(writer: net.minecraft.class_7403): CompletableFuture<*> {
        val futures = ArrayList<CompletableFuture<*>>()
        // modId only sets the namespace of the output paths; ids inside the JSON bodies are
        // literal monster-core strings, so the two must agree for the generated files to reference
        // each other.
        val modId = output.modId

        // Recipes and block tags use the same output kind, while blockstates, models and item
        // definitions further down use a different one; the string is the subfolder, so
        // classcore_upgrade lands under the recipe folder in the mod namespace.
        val recipePathResolver = output.method_45973(net.minecraft.class_7784.class_7490.field_39367, "recipe")
        val classcoreUpgradePath = recipePathResolver.method_44107(net.minecraft.class_2960.method_60655(modId, "classcore_upgrade"))
        runWriteJson(futures, writer, classcoreUpgradePath, classcoreUpgradeRecipeJson())
        val classcoreDowngradePath = recipePathResolver.method_44107(net.minecraft.class_2960.method_60655(modId, "classcore_downgrade"))
        runWriteJson(futures, writer, classcoreDowngradePath, classcoreDowngradeRecipeJson())
        val copperCoalPath = recipePathResolver.method_44107(net.minecraft.class_2960.method_60655(modId, "copper_coal"))
        runWriteJson(futures, writer, copperCoalPath, copperCoalRecipeJson())
        val fusionFurnacePath = recipePathResolver.method_44107(net.minecraft.class_2960.method_60655(modId, "fusion_furnace"))
        runWriteJson(futures, writer, fusionFurnacePath, fusionFurnaceRecipeJson())
        val rawClasscoreFromShardsPath = recipePathResolver.method_44107(net.minecraft.class_2960.method_60655(modId, "raw_classcore_from_shards_3x3"))
        runWriteJson(futures, writer, rawClasscoreFromShardsPath, rawClasscoreFromShardsRecipeJson())
        val copperCoalBlockPath = recipePathResolver.method_44107(net.minecraft.class_2960.method_60655(modId, "copper_coal_block"))
        runWriteJson(futures, writer, copperCoalBlockPath, copperCoalBlockRecipeJson())
        val copperCoalFromBlockPath = recipePathResolver.method_44107(net.minecraft.class_2960.method_60655(modId, "copper_coal_from_block"))
        runWriteJson(futures, writer, copperCoalFromBlockPath, copperCoalFromBlockRecipeJson())

        // Tag files are written in the minecraft namespace, so these entries join the existing
        // mineable/pickaxe and needs_diamond_tool block tags instead of creating new ones; the
        // fusion furnace goes in both, the copper coal block only in the first.
        val tagPathResolver = output.method_45973(net.minecraft.class_7784.class_7490.field_39367, "tags/block")
        val pickaxeTagPath = tagPathResolver.method_44107(net.minecraft.class_2960.method_60655("minecraft", "mineable/pickaxe"))
        runWriteJson(futures, writer, pickaxeTagPath, tagJson("monster-core:fusion_furnace", "monster-core:copper_coal_block"))
        val needsDiamondToolPath = tagPathResolver.method_44107(net.minecraft.class_2960.method_60655("minecraft", "needs_diamond_tool"))
        runWriteJson(futures, writer, needsDiamondToolPath, tagJson("monster-core:fusion_furnace"))

        val blockStatePathResolver = output.method_45973(net.minecraft.class_7784.class_7490.field_39368, "blockstates")
        val fusionFurnaceBlockStatePath = blockStatePathResolver.method_44107(net.minecraft.class_2960.method_60655(modId, "fusion_furnace"))
        runWriteJson(futures, writer, fusionFurnaceBlockStatePath, fusionFurnaceBlockStateJson())
        val copperCoalBlockBlockStatePath = blockStatePathResolver.method_44107(net.minecraft.class_2960.method_60655(modId, "copper_coal_block"))
        // The copper coal block gets a single unrotated variant instead of the facing and lit
        // table built for the furnace.
        runWriteJson(futures, writer, copperCoalBlockBlockStatePath, singleVariantBlockStateJson("monster-core:block/copper_coal_block"))

        val modelPathResolver = output.method_45973(net.minecraft.class_7784.class_7490.field_39368, "models/block")
        val fusionFurnaceModelPath = modelPathResolver.method_44107(net.minecraft.class_2960.method_60655(modId, "fusion_furnace"))
        // The furnace has an off and an on model that differ only in front texture;
        // fusionFurnaceBlockStateJson names both models literally, so renaming either one means
        // editing it too.
        runWriteJson(futures, writer, fusionFurnaceModelPath, fusionFurnaceModelJson("monster-core:block/fusion_furnace"))
        val fusionFurnaceOnModelPath = modelPathResolver.method_44107(net.minecraft.class_2960.method_60655(modId, "fusion_furnace_on"))
        runWriteJson(futures, writer, fusionFurnaceOnModelPath, fusionFurnaceModelJson("monster-core:block/fusion_furnace_on"))
        val copperCoalBlockModelPath = modelPathResolver.method_44107(net.minecraft.class_2960.method_60655(modId, "copper_coal_block"))
        runWriteJson(futures, writer, copperCoalBlockModelPath, cubeAllModelJson("monster-core:block/copper_coal_block"))

        val itemDefPathResolver = output.method_45973(net.minecraft.class_7784.class_7490.field_39368, "items")
        val copperCoalBlockItemPath = itemDefPathResolver.method_44107(net.minecraft.class_2960.method_60655(modId, "copper_coal_block"))
        // The block item's definition points straight at the block model rather than at a separate
        // item model.
        runWriteJson(futures, writer, copperCoalBlockItemPath, itemDefinitionJson("monster-core:block/copper_coal_block"))

        // allOf reads the list at this moment, so every runWriteJson call has to come before this
        // line to be covered by the returned future.
        return CompletableFuture.allOf(*futures.toTypedArray())
    }

    /**
     * Name string this provider reports for itself.
     */
    override fun method_10321(): String = "Monster Core Json"

    /**
     * The upgrade and downgrade recipes carry only a type and a category, with no ingredients or
     * result in the JSON, so what they match and produce depends entirely on how their
     * monster-core recipe types read them.
     */
    private fun classcoreUpgradeRecipeJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("type", "monster-core:classcore_upgrade")
        json.addProperty("category", "misc")
        return json
    }

    private fun classcoreDowngradeRecipeJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("type", "monster-core:classcore_downgrade")
        json.addProperty("category", "misc")
        return json
    }

    /**
     * Shapeless: any item from the minecraft:coals tag (the # prefix marks a tag) plus one raw
     * copper gives one copper coal.
     */
    private fun copperCoalRecipeJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("type", "minecraft:crafting_shapeless")
        json.addProperty("category", "misc")
        val ingredients = JsonArray()
        ingredients.add(JsonPrimitive("#minecraft:coals"))
        ingredients.add(JsonPrimitive("minecraft:raw_copper"))
        json.add("ingredients", ingredients)
        json.add("result", resultJson("monster-core:copper_coal", 1))
        return json
    }

    /**
     * Nine copper coal in a full 3x3 grid make one block, and copperCoalFromBlockRecipeJson turns
     * one block back into 9, so both counts must stay equal or crafting back and forth would
     * create or destroy coal.
     */
    private fun copperCoalBlockRecipeJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("type", "minecraft:crafting_shaped")
        json.addProperty("category", "misc")
        val key = JsonObject()
        key.addProperty("#", "monster-core:copper_coal")
        json.add("key", key)
        val pattern = JsonArray()
        pattern.add(JsonPrimitive("###"))
        pattern.add(JsonPrimitive("###"))
        pattern.add(JsonPrimitive("###"))
        json.add("pattern", pattern)
        json.add("result", resultJson("monster-core:copper_coal_block", 1))
        return json
    }

    private fun copperCoalFromBlockRecipeJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("type", "minecraft:crafting_shapeless")
        json.addProperty("category", "misc")
        val ingredients = JsonArray()
        ingredients.add(JsonPrimitive("monster-core:copper_coal_block"))
        json.add("ingredients", ingredients)
        json.add("result", resultJson("monster-core:copper_coal", 9))
        return json
    }

    /**
     * Pattern rows read top to bottom: netherite scrap in the top corners, barrels at top and
     * bottom centre, netherite ingots on the middle sides, a furnace in the centre and anything
     * from the minecraft:copper tag in the bottom corners; every letter used in the pattern needs
     * an entry in key.
     */
    private fun fusionFurnaceRecipeJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("type", "minecraft:crafting_shaped")
        json.addProperty("category", "misc")
        val key = JsonObject()
        key.addProperty("S", "minecraft:netherite_scrap")
        key.addProperty("B", "minecraft:barrel")
        key.addProperty("I", "minecraft:netherite_ingot")
        key.addProperty("F", "minecraft:furnace")
        key.addProperty("C", "#minecraft:copper")
        json.add("key", key)
        val pattern = JsonArray()
        pattern.add(JsonPrimitive("SBS"))
        pattern.add(JsonPrimitive("IFI"))
        pattern.add(JsonPrimitive("CBC"))
        json.add("pattern", pattern)
        json.add("result", resultJson("monster-core:fusion_furnace", 1))
        return json
    }

    /**
     * Nine raw classcore shards fill the grid for one raw classcore; unlike copper coal, no
     * reverse recipe is generated here.
     */
    private fun rawClasscoreFromShardsRecipeJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("type", "minecraft:crafting_shaped")
        json.addProperty("category", "misc")
        val key = JsonObject()
        key.addProperty("#", "monster-core:raw_classcore_shard")
        json.add("key", key)
        val pattern = JsonArray()
        pattern.add(JsonPrimitive("###"))
        pattern.add(JsonPrimitive("###"))
        pattern.add(JsonPrimitive("###"))
        json.add("pattern", pattern)
        json.add("result", resultJson("monster-core:raw_classcore", 1))
        return json
    }

    /**
     * replace false makes these values merge into any existing tag of the same name instead of
     * overwriting it, which matters because the target tags are vanilla ones. Values keep the
     * given order, and an empty vararg yields an empty values array.
     */
    private fun tagJson(vararg values: String): JsonObject {
        val json = JsonObject()
        json.addProperty("replace", false)
        val array = JsonArray()
        for (value in values) {
            array.add(JsonPrimitive(value))
        }
        json.add("values", array)
        return json
    }

    /**
     * Eight variants cover every facing and lit pair: lit picks the off or on model and facing
     * picks the y rotation, north unrotated, east 90, south 180, west 270, so a lit furnace facing
     * south uses fusion_furnace_on turned 180 degrees.
     */
    private fun fusionFurnaceBlockStateJson(): JsonObject {
        val json = JsonObject()
        val variants = JsonObject()
        variants.add("facing=north,lit=false", modelVariant("monster-core:block/fusion_furnace"))
        variants.add("facing=east,lit=false", modelVariant("monster-core:block/fusion_furnace", 90))
        variants.add("facing=south,lit=false", modelVariant("monster-core:block/fusion_furnace", 180))
        variants.add("facing=west,lit=false", modelVariant("monster-core:block/fusion_furnace", 270))
        variants.add("facing=north,lit=true", modelVariant("monster-core:block/fusion_furnace_on"))
        variants.add("facing=east,lit=true", modelVariant("monster-core:block/fusion_furnace_on", 90))
        variants.add("facing=south,lit=true", modelVariant("monster-core:block/fusion_furnace_on", 180))
        variants.add("facing=west,lit=true", modelVariant("monster-core:block/fusion_furnace_on", 270))
        json.add("variants", variants)
        return json
    }

    /**
     * The orientable parent lets only the front texture change between the two furnace models,
     * while the side and top textures are shared.
     */
    private fun fusionFurnaceModelJson(frontTexture: String): JsonObject {
        val json = JsonObject()
        json.addProperty("parent", "minecraft:block/orientable")
        val textures = JsonObject()
        textures.addProperty("front", frontTexture)
        textures.addProperty("side", "monster-core:block/fusion_furnace_side")
        textures.addProperty("top", "monster-core:block/fusion_furnace_top")
        json.add("textures", textures)
        return json
    }

    /**
     * The cube_all parent puts the one texture on all six faces.
     */
    private fun cubeAllModelJson(texture: String): JsonObject {
        val json = JsonObject()
        json.addProperty("parent", "minecraft:block/cube_all")
        val textures = JsonObject()
        textures.addProperty("all", texture)
        json.add("textures", textures)
        return json
    }

    /**
     * Puts one unrotated model variant in as the only entry of the variants table.
     */
    private fun singleVariantBlockStateJson(model: String): JsonObject {
        val json = JsonObject()
        val variants = JsonObject()
        variants.add("", modelVariant(model))
        json.add("variants", variants)
        return json
    }

    /**
     * Item definition of type minecraft:model that points to the given model id.
     */
    private fun itemDefinitionJson(model: String): JsonObject {
        val json = JsonObject()
        val modelObj = JsonObject()
        modelObj.addProperty("type", "minecraft:model")
        modelObj.addProperty("model", model)
        json.add("model", modelObj)
        return json
    }

    /**
     * The y key is left out entirely when no rotation is passed, so the north variants carry only
     * a model.
     */
    private fun modelVariant(model: String, y: Int? = null): JsonObject {
        val json = JsonObject()
        json.addProperty("model", model)
        if (y != null) {
            json.addProperty("y", y)
        }
        return json
    }

    /**
     * Recipe result object giving count items of id.
     */
    private fun resultJson(id: String, count: Int): JsonObject {
        val json = JsonObject()
        json.addProperty("count", count)
        json.addProperty("id", id)
        return json
    }

    /**
     * Starts the write of one file and adds its future to the list that method_10319 later joins,
     * so every file written through here is covered by the returned future.
     */
    private fun runWriteJson(futures: MutableList<CompletableFuture<*>>, writer: net.minecraft.class_7403, path: java.nio.file.Path, json: com.google.gson.JsonElement) {
        val future = net.minecraft.class_2405.method_10320(writer, json, path)
        futures.add(future)
    }
}
