// Stand-in for NeoForge's ModConfigSpec: values with defaults, read from TOML with night-config; bounds are not checked.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ModConfigSpec {
  private final List<ConfigValue<?>> values = new ArrayList<>();

  // A value the file lacks keeps its default.
  public void load(Path file) {
    Config config = Files.exists(file) ? TomlFormat.instance().createParser().parse(file, FileNotFoundAction.THROW_ERROR) : Config.inMemory();
    values.forEach(value -> value.set(config.get(value.path)));
  }

  public static class Builder {
    private final ModConfigSpec spec = new ModConfigSpec();

    public IntValue defineInRange(String path, int defaultValue, int min, int max) {
      return add(new IntValue(path, defaultValue));
    }

    public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
      return add(new DoubleValue(path, defaultValue));
    }

    @SuppressWarnings("unchecked")
    public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Supplier<T> newElement, Predicate<Object> elementValidator) {
      return add(new ConfigValue<>(path, defaultValue, raw -> (List<? extends T>) raw));
    }

    private <V extends ConfigValue<?>> V add(V value) {
      spec.values.add(value);
      return value;
    }

    public ModConfigSpec build() {
      return spec;
    }
  }

  public static class ConfigValue<T> implements Supplier<T> {
    private final String path;
    private final T defaultValue;
    private final Function<Object, T> converter;
    private T value;

    ConfigValue(String path, T defaultValue, Function<Object, T> converter) {
      this.path = path;
      this.value = this.defaultValue = defaultValue;
      this.converter = converter;
    }

    void set(Object raw) {
      // A wrong type in the file, such as text for an IntValue or DoubleValue, throws
      // ClassCastException here instead of being corrected to the default as NeoForge does.
      value = raw == null ? defaultValue : converter.apply(raw);
    }

    @Override
    public T get() {
      return value;
    }
  }

  public static class IntValue extends ConfigValue<Integer> {
    IntValue(String path, int defaultValue) {
      super(path, defaultValue, raw -> ((Number) raw).intValue());
    }
  }

  public static class DoubleValue extends ConfigValue<Double> {
    DoubleValue(String path, double defaultValue) {
      super(path, defaultValue, raw -> ((Number) raw).doubleValue());
    }
  }
}
