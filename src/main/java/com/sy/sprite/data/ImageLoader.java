package com.sy.sprite.data;

import java.util.Hashtable;

import com.sy.sprite.action.Actor;

import javax.microedition.b.o;
import javax.microedition.b.p;

/**
 * Actor's base: the sprite resource, where the actor stands and is drawn, its name and kind, and
 * the loading of resources and images by name from an archive or the classpath. Loaded resources
 * are shared through a cache until clearCache().
 */
public abstract class ImageLoader {

  private static Hashtable cache = new Hashtable();

  public SpriteResource resource;
  public p location = new p();
  public p drawPoint = new p();
  private String name = "";
  private boolean active = true;

  public abstract void setIndexAndUpdate(int index);

  public abstract void setPosition(int x, int y);

  public abstract void setPosition(p point);

  public static void clearCache() {
    cache.clear();
  }

  /**
   * The resource is the entry name + ".sp" of the archive, or the classpath file "/" + name + ".sp"
   * without one. A resource that did not load is not kept. The actor takes a loaded resource and
   * starts on its first action.
   */
  public final SpriteResource loadResource(String name, javax.microedition.a.d storage, int flags) {
    String file = storage != null ? name + ".sp" : "/" + name + ".sp";
    String key = (storage != null ? storage.hashCode() + ":" : "") + file;
    SpriteResource loaded = (SpriteResource) cache.get(key);
    if (loaded == null) {
      loaded = SpriteResource.create(file, storage, flags, this);
      if (loaded.loaded) {
        cache.put(key, loaded);
      }
    }
    resource = loaded;
    if (loaded.loaded) {
      setIndexAndUpdate(0);
    }
    return loaded;
  }

  public final o loadImage(String path, javax.microedition.a.d storage, int flags) {
    String entry = path.startsWith("/") ? path.substring(1) : path;
    if (storage != null && storage.e(entry)) {
      return storage.b(entry);
    }
    return javax.microedition.a.f.b(path);
  }

  /** Splits a comma-separated list. */
  public static String[] splitString(String text) {
    return text.split(",");
  }

  public final p getOrigin() {
    return drawPoint;
  }

  public final String getName() {
    return name;
  }

  public final void setName(String name) {
    this.name = name;
  }

  /** 0 a role, 1 a unit, 3 a skill; -1 for anything else. */
  public int getKind() {
    return -1;
  }

  public final boolean isKind(int kind) {
    return getKind() == kind;
  }

  /** Roles block each other; anything else can be walked through. */
  public boolean isPassableFor(Actor other) {
    return !isKind(0) || !other.isKind(0);
  }

  public void applyEffect(Actor other) {
  }

  public boolean isShown() {
    return true;
  }

  public final boolean isActive() {
    return active;
  }

  /** Shows (true) or hides the actor: a blinking actor goes through both. */
  public void updateCycle(boolean active) {
    this.active = active;
  }
}
