// Stand-in for NeoForge's ModConfigSpec: typed values with defaults, read from TOML with night-config.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ModConfigSpec {
  private final List<ConfigValue<?>> values = new ArrayList<>();

  // A value the file lacks, or one out of its bounds, keeps its default.
  public void load(Path file) {
    Config config = Files.exists(file) ? TomlFormat.instance().createParser().parse(file, FileNotFoundAction.THROW_ERROR) : Config.inMemory();
    values.forEach(value -> value.set(config.get(value.path)));
  }

  public static class Builder {
    private final ModConfigSpec spec = new ModConfigSpec();

    public Builder comment(String comment) {
      return this;
    }

    public IntValue defineInRange(String path, int defaultValue, int min, int max) {
      return add(new IntValue(path, defaultValue, o -> o instanceof Number n && n.intValue() >= min && n.intValue() <= max));
    }

    public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
      return add(new DoubleValue(path, defaultValue, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max));
    }

    public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Supplier<T> newElement, Predicate<Object> elementValidator) {
      return add(new ConfigValue<>(path, defaultValue, o -> o instanceof List<?> list && list.stream().allMatch(elementValidator)));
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
    private final Predicate<Object> validator;
    private T value;

    ConfigValue(String path, T defaultValue, Predicate<Object> validator) {
      this.path = path;
      this.value = this.defaultValue = defaultValue;
      this.validator = validator;
    }

    void set(Object raw) {
      value = raw != null && validator.test(raw) ? convert(raw) : defaultValue;
    }

    @SuppressWarnings("unchecked")
    T convert(Object raw) {
      return (T) raw;
    }

    @Override
    public T get() {
      return value;
    }
  }

  public static class IntValue extends ConfigValue<Integer> {
    IntValue(String path, int defaultValue, Predicate<Object> validator) {
      super(path, defaultValue, validator);
    }

    @Override
    Integer convert(Object raw) {
      return ((Number) raw).intValue();
    }
  }

  public static class DoubleValue extends ConfigValue<Double> {
    DoubleValue(String path, double defaultValue, Predicate<Object> validator) {
      super(path, defaultValue, validator);
    }

    @Override
    Double convert(Object raw) {
      return ((Number) raw).doubleValue();
    }
  }
}
