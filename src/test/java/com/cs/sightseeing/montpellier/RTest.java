/*
 * Runs aapt to regenerate R.java under target, then checks that every field of each nested R class
 * appears there with the same id.
 */
package com.cs.sightseeing.montpellier;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

public class RTest {
  @Test
  public void aaptGivesEachResourceItsIdInR() throws Exception {
    Process aapt = new ProcessBuilder("aapt", "package", "-m", "-M", "AndroidManifest.xml", "-S", "res",
        "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target").inheritIO().start();
    // A non-zero exit means aapt failed, so the file read below would be stale or absent.
    assertEquals(0, aapt.waitFor());
    String generated = new String(Files.readAllBytes(
        Paths.get("target", BuildConfig.APPLICATION_ID.replace('.', '/'), "R.java")));
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // The %08x pads to eight hex digits, so an id of 255 becomes "0x000000ff", matching aapt's
        // format.
        String line = String.format("int %s=0x%08x;", field.getName(), field.getInt(null));
        assertTrue(line, generated.contains(line));
      }
    }
  }
}
