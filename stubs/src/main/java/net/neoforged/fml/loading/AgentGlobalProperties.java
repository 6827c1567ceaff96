// Stand-in for the mod launcher's blackboard.
package net.neoforged.fml.loading;

import java.util.HashMap;
import java.util.Map;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

@SuppressWarnings("unchecked")
public class AgentGlobalProperties implements IGlobalPropertyService {
  private record Key(String name) implements IPropertyKey {}

  private final Map<IPropertyKey, Object> values = new HashMap<>();

  @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
  @Override public void setProperty(IPropertyKey key, Object value) { values.put(key, value); }
  @Override public String getPropertyString(IPropertyKey key, String def) { return values.containsKey(key) ? values.get(key).toString() : def; }
  @Override public <T> T getProperty(IPropertyKey key) { return (T) values.get(key); }
  @Override public <T> T getProperty(IPropertyKey key, T def) { return (T) values.getOrDefault(key, def); }
}
