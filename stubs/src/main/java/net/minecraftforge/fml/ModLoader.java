// Stand-in for Forge's mod loader: reads the modId from META-INF/mods.toml, constructs the @Mod class
// whose value matches, registers the mod's @Mod.EventBusSubscriber classes on their buses, then fires
// registration on the mod bus (blocks, items, creative tabs, loot modifier serializers) and the
// client's layer-definition event. The host runs as the client with an integrated server.
package net.minecraftforge.fml;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    public static final Dist DIST = Dist.CLIENT;
    private static String modId;

    private ModLoader() {}

    /** Loads the mod on the class path once; returns its modId. */
    public static synchronized String load() throws Exception {
        if (modId != null) return modId;
        ClassLoader loader = ModLoader.class.getClassLoader();
        Class.forName(Blocks.class.getName(), true, loader);
        Class.forName(Items.class.getName(), true, loader);

        URL toml = loader.getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        // Only the first modId in mods.toml is read, so a file that declares several mods loads
        // only the first one, unlike Forge.
        Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        if (!m.find()) throw new IllegalStateException("mods.toml names no modId");
        String id = m.group(1);

        List<Class<?>> classes = new ArrayList<>();
        for (String name : classNames(toml)) classes.add(Class.forName(name, false, loader));
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(id))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + id + "\") class"));
        modClass.getConstructor().newInstance();

        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && sub.modid().equals(id) && Arrays.asList(sub.value()).contains(DIST)) sub.bus().bus().register(c);
        }

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Forge fires RegisterEvent once for every registry, but only these four keys are posted
        // here, in this fixed order, and then the layer definitions.
        modBus.post(new RegisterEvent(ForgeRegistries.Keys.BLOCKS));
        modBus.post(new RegisterEvent(ForgeRegistries.Keys.ITEMS));
        modBus.post(new RegisterEvent(Registries.f_279569_));
        modBus.post(new RegisterEvent(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS));
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(Minecraft.m_91087_().m_167973_()));
        modId = id;
        return id;
    }

    /** The classes beside mods.toml, in a folder or a jar. */
    private static List<String> classNames(URL toml) throws Exception {
        List<String> names = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            try (JarFile jar = new JarFile(new File(((JarURLConnection) toml.openConnection()).getJarFileURL().toURI()))) {
                jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(n -> names.add(className(n)));
            }
        } else {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(p -> p.toString().endsWith(".class"))
                        .forEach(p -> names.add(className(root.relativize(p).toString().replace(File.separatorChar, '/'))));
            }
        }
        return names;
    }

    private static String className(String path) { return path.substring(0, path.length() - ".class".length()).replace('/', '.'); }
}
