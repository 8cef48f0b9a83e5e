/*
 * Identifies the running Android process by name and caches it for the life of the process.
 * current() first asks the ActivityThread for its process name and parses it. Only if that name is
 * empty does it read /proc/self/cmdline, using the flags word and the failed-path set from
 * ProcReaderRegistry. parse() splits a name at colons into the raw name and a ProcessSuffix.
 * Equality and hashing use only the raw name, so two values with the same text are equal whatever
 * their suffix.
 */
package app.scene;

import android.app.ActivityThread;
import android.os.StrictMode;
import android.system.ErrnoException;
import android.system.Os;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.io.FileDescriptor;
import java.io.InterruptedIOException;
import java.util.Objects;

public final class ProcessName {
  /**
   * Written only inside the class lock in current(). It is volatile so that the unlocked fast-path
   * read sees a fully built instance.
   */
  public static volatile ProcessName cached;
  public final String rawName;
  public final ProcessSuffix process;

  public ProcessName(ProcessSuffix process, String rawName) {

    this.rawName = rawName;
    this.process = process;
  }

  public ProcessName() {
    this(null, null);
  }

  /**
   * Null input gives a value with both fields null. Otherwise the suffix is the second
   * colon-separated part: "app:worker" gives "worker" and "a:b:c" gives "b". "app" or "app:" gives
   * ProcessSuffix.EMPTY, because split drops trailing empty strings. rawName is the unsplit input.
   */
  public static ProcessName parse(String name) {
    ProcessName processName;
    if (name == null) {
      processName = new ProcessName(null, null);

    } else {
      String[] parts = name.split(":");
      String suffix;
      if (parts.length > 1) {
        suffix = parts[1];

        if (suffix == null) {
          throw new IllegalArgumentException("Invalid name");

        }
      } else {
        suffix = "";
      }
      ProcessSuffix processSuffix;

      // Reusing EMPTY means every colon-free name shares one suffix instance.
      if ("".equals(suffix)) {
        processSuffix = ProcessSuffix.EMPTY;

      } else {
        processSuffix = new ProcessSuffix(suffix);
      }
      processName = new ProcessName(processSuffix, name);

    }
    return processName;
  }

  /**
   * Compares only rawName, so two instances whose rawName is null are equal.
   */
  public boolean equals(Object o) {
    boolean result;

    if (this != o) {
      if (o != null && getClass() == o.getClass()) {
        result = Objects.equals(this.rawName, ((ProcessName) o).rawName);

      } else {
        result = false;
      }
    } else {
      result = true;
    }
    return result;
  }

  public int hashCode() {
    return Objects.hash(this.rawName);

  }

  public String toString() {
    String result;

    result = this.rawName;

    if (this.rawName == null) {
      result = "<unknown>";

    }
    return result;
  }

  /**
   * Uses double-checked locking. The unlocked read returns a cached value without blocking. The
   * second read inside the lock keeps two racing threads from both resolving the name.
   */
  public static ProcessName current() {
    ProcessName processName;
    ProcessName processName2;
    Pair<String, Integer> artParts;

    ProcessName cachedName = cached;

    if (cachedName != null) {
      processName = cachedName;

    } else {
      synchronized (ProcessName.class) {
        processName2 = cached;

        if (processName2 == null) {
          ActivityThread thread = ActivityThreadHolder.currentThread();

          if (thread != null) {
            processName2 = parse(thread.getProcessName());
            cached = processName2;

            // The parsed ActivityThread name is cached first. The cmdline file is consulted only
            // when that name is null or empty. The cache is replaced only if the file yields a
            // non-empty name.
            if (TextUtils.isEmpty(processName2.rawName)) {
              String[] oName = new String[]{null};
              String path = "/proc/self/cmdline";
              int[] formats = ProcReaderRegistry.sFlags;
              ProcFileTracker tracker = ProcReaderRegistry.sProcTracker;
              // The buffer holds 384 bytes but at most 383 are read, so the last byte always stays
              // zero.
              byte[] buffer = new byte[384];
              int status;
              // Reads the process name from the cmdline file; paths that failed once are skipped.
              readName:
              {
                // Once a path has failed, this tracker never retries it; control goes straight to
                // the log below and status 4.
                if (!tracker.failedPaths.contains(path)) {
                  // Disk reads are allowed on this thread only for the open and the read. The
                  // finally block restores the earlier policy even if reading throws.
                  StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                  int bytesRead = -1;
                  boolean readOk = false;
                  try {
                    FileDescriptor fd = null;
                    try {
                      // Open and read errors are logged rather than thrown. Either one leaves
                      // readOk false.
                      fd = Os.open(path, 0, 0);
                    } catch (ErrnoException e) {
                      Log.i("NewProcReader", "Unable to raw open process file: " + path, e);
                    }
                    if (fd != null) {
                      try {
                        bytesRead = Os.read(fd, buffer, 0, 383);
                        readOk = bytesRead != -2147483647;
                      } catch (ErrnoException | InterruptedIOException e) {
                        Log.i("NewProcReader", "Unable to read process file: " + path, e);
                      } finally {
                        try {
                          // The descriptor is closed whether or not the read succeeded, and close
                          // errors are ignored.
                          Os.close(fd);
                        } catch (ErrnoException e) {
                        }
                      }
                    }
                    // Recording the failure makes later uses of the same tracker skip this file.
                    if (!readOk) {
                      tracker.failedPaths.add(path);
                    }
                  } finally {
                    if (oldPolicy != null) {
                      StrictMode.setThreadPolicy(oldPolicy);
                    }
                  }

                  if (readOk && bytesRead >= 0) {
                    int index = 0;
                    // With the configured flags word 4096, bits 512 and 1024 are clear, so index
                    // stays 0. The separator, taken from the low 8 bits, is 0.
                    int format = formats[0];
                    if ((format & 512) == 0) {
                      if ((format & 1024) != 0) {
                        if (buffer[0] != 34) {
                          format &= ~1024;
                        } else {
                          index = 1;
                        }
                      }
                    } else {
                      index = 1;
                    }
                    char separator = (char) (format & 255);
                    // If no byte lies past index, for example after a zero-length read, status
                    // becomes 5 and the unable-to-open log is skipped.
                    if (index >= bytesRead) {
                      Log.i("NewProcReader", "Ran off end of data @" + index);
                      status = 5;
                      break readName;
                    }

                    int fieldEnd;
                    int position;
                    // With bit 512 the field ends at the first byte equal to 41. With bit 1024 it
                    // ends at the first byte equal to 34. With neither bit set, fieldEnd is fixed
                    // after the separator scan.
                    if ((format & 512) != 0) {
                      for (fieldEnd = index; fieldEnd < bytesRead && buffer[fieldEnd] != 41; fieldEnd++) {
                      }
                      position = fieldEnd + 1;
                    } else if ((format & 1024) == 0) {
                      fieldEnd = -1;
                      position = index;
                    } else {
                      for (fieldEnd = index; buffer[fieldEnd] != 34 && fieldEnd < bytesRead; fieldEnd++) {
                      }
                      position = fieldEnd + 1;
                    }
                    // Advances to the next separator byte, or to bytesRead if there is none. For
                    // flags 4096 and data "app:worker" followed by a zero byte, this stops at 10,
                    // so fieldEnd becomes 10.
                    while (position < bytesRead && buffer[position] != separator) {
                      ++position;
                    }
                    if (fieldEnd < 0) {
                      fieldEnd = position;
                    }
                    if (position < bytesRead) {
                      ++position;
                      if ((format & 256) != 0) {
                        while (position < bytesRead && buffer[position] == separator) {
                          ++position;
                        }
                      }
                    }

                    // Any of bits 4096, 8192 or 16384 (mask 28672) enables extraction. The byte at
                    // fieldEnd is zeroed so the name scan stops there, and is restored afterwards.
                    if ((format & 28672) != 0) {
                      boolean charModified;
                      byte oldChar;
                      if (fieldEnd < 384) {
                        charModified = true;
                        oldChar = buffer[fieldEnd];
                        buffer[fieldEnd] = 0;
                      } else {
                        charModified = false;
                        oldChar = 0;
                      }
                      if ((format & 4096) != 0) {
                        // Scans to the first zero byte, capped at 384. In the example that is 10,
                        // giving the 10-character name "app:worker".
                        int nameEnd = index;
                        while (buffer[nameEnd] != 0) {
                          if (++nameEnd >= 384) {
                            nameEnd = 384;
                            break;
                          }
                        }
                        oName[0] = new String(buffer, index, nameEnd - index);
                      }
                      if (charModified) {
                        buffer[fieldEnd] = oldChar;
                      }
                    }
                    status = 0;
                    break readName;
                  }
                }
                Log.i("NewProcReader", "Unable to open and read process file: " + path);
                status = 4;
              }
              artParts = new Pair<>(oName[0], status);

              String name = artParts.first;
              // A null or empty name from the file leaves the value cached above, parsed from the
              // ActivityThread name, as the result.
              if (TextUtils.isEmpty(name)) {
                processName2 = cached;

              } else {
                processName2 = parse(name);
                cached = processName2;

              }
            }
          } else {
            // With no ActivityThread the result is an all-null value that is not cached, so a
            // later call tries again.
            processName2 = new ProcessName(null, null);

          }
        }
      }
      processName = processName2;

    }
    return processName;
  }

}
