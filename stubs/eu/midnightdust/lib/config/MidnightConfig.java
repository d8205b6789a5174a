// Stand-in for MidnightLib's MidnightConfig.
package eu.midnightdust.lib.config;

import com.google.gson.*;

import java.io.IOException;
import java.lang.annotation.*;
import java.lang.reflect.Field;
import java.nio.file.*;

public abstract class MidnightConfig {

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Entry {
        String category();
        double min() default Double.MIN_NORMAL;
        double max() default Double.MAX_VALUE;
        boolean isSlider() default false;
        boolean isColor() default false;
        String[] fileExtensions() default {};
        int selectionMode() default -1;
    }

    public @interface Comment {
        String category();
        String name();
    }

    public static void init(String modid, Class<?> config) {
        // Resolves against the working directory, not the platform config folder MidnightLib uses.
        Path path = Path.of("config", modid + ".json");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            JsonObject json = Files.exists(path) ? JsonParser.parseString(Files.readString(path)).getAsJsonObject() : new JsonObject();
            for (Field field : config.getFields()) {
                if (!field.isAnnotationPresent(Entry.class)) continue;
                if (json.has(field.getName())) field.set(null, gson.fromJson(json.get(field.getName()), field.getType()));
                json.add(field.getName(), gson.toJsonTree(field.get(null)));
            }
            Files.createDirectories(path.getParent());
            Files.writeString(path, gson.toJson(json));
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
