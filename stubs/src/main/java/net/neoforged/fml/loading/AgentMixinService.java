// Stand-in for the mod launcher's Mixin service.
package net.neoforged.fml.loading;

import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterJava;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public class AgentMixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
  private static final ClassLoader LOADER = ClassLoader.getSystemClassLoader();

  IMixinTransformer createTransformer() {
    return getInternal(IMixinTransformerFactory.class).createTransformer();
  }

  @Override public String getName() { return "MixinAgent"; }
  @Override public boolean isValid() { return true; }
  @Override public Phase getInitialPhase() { return Phase.DEFAULT; }
  @Override public IClassProvider getClassProvider() { return this; }
  @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
  @Override public ITransformerProvider getTransformerProvider() { return null; }
  @Override public IClassTracker getClassTracker() { return null; }
  @Override public IMixinAuditTrail getAuditTrail() { return null; }
  @Override public Collection<String> getPlatformAgents() { return List.of(); }
  @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
  @Override public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }
  // The default logger prints nothing, errors included.
  @Override protected ILogger createLogger(String name) { return new LoggerAdapterJava(name); }
  @Override public URL[] getClassPath() { return new URL[0]; }
  @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
  @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }
  @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
  @Override public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
  @Override public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }

  /**
   * The transform argument is ignored: the class file is read from the class path as stored, with
   * frames expanded, whatever the caller asks for.
   */
  @Override
  public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
    try (var in = LOADER.getResourceAsStream(name.replace('.', '/') + ".class")) {
      var node = new ClassNode();
      new ClassReader(in).accept(node, flags | ClassReader.EXPAND_FRAMES);
      return node;
    } catch (Exception e) {
      throw new ClassNotFoundException(name, e);
    }
  }
}
