package dev.f1337.ars_musique.util.function;

/**
 * A procedure of three arguments: what a menu item does when picked.
 */
@FunctionalInterface
public interface Procedure4<A, B, C> {
  void accept(A a, B b, C c);
}
