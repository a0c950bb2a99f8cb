/*
 * Relays text payloads from POST requests to a waiting GET for the same id, and streams them out
 * as a chunked file download. postString offers each request body into a per-id Blob whose queue
 * holds at most one chunk. getString waits up to 30 seconds for the first chunk, and writeChunk
 * then writes it and keeps polling for the next one. The stream ends on an empty chunk or a
 * timed-out poll, which closes the output and removes the id from the shared chunkMap. Both sides
 * reach the same Blob through blobFor, which creates it on first use.
 */
package controllers;

import com.google.common.base.Charsets;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import play.libs.F;
import play.mvc.BodyParser;
import play.mvc.Controller;
import play.mvc.Result;
import play.mvc.Results;

import utils.Play2Utils;

public class ClientSidePayloadReflector extends Secure {

  /**
   * A cached pool lets any number of blocking 30-second polls run at once without tying up the
   * caller's thread.
   */
  private static final ExecutorService executor
    = Executors.newCachedThreadPool();

  private static class Blob {
    /**
     * Holds the result of the latest poll, or null after a timeout. It is written on an executor
     * thread and read in the promise callback, so volatile makes the write visible there.
     */
    volatile String chunk;
    /**
     * With capacity one, a POST that arrives while a chunk is still unread fails its offer, and
     * that chunk is not stored.
     */
    final BlockingQueue<String> queue = new LinkedBlockingQueue<String>(1);

    /**
     * These count reads and accepted posts, and they rise only when plusOne is true.
     */
    final AtomicInteger gets = new AtomicInteger(0);
    final AtomicInteger puts = new AtomicInteger(0);

    private void log(int n, Object... argz) {
      Object[] argz2 = new Object[4];
      argz2[0] = n;
      argz2[3] = "";
      System.arraycopy(argz, 0, argz2, 1, argz.length);
    }

    public void logGet(final boolean plusOne, Object... argz) {
      int i = plusOne ? gets.incrementAndGet() : gets.get();
      log(i, argz);
    }

    public void logPut(final boolean plusOne, Object... argz) {
      int i = plusOne ? puts.incrementAndGet() : puts.get();
      log(i, argz);
    }

    /**
     * The poll runs on executor, and its result is stored in chunk before the promise is redeemed:
     * true if a chunk arrived within 30 seconds, false on timeout.
     */
    public F.RedeemablePromise<Boolean> chunkFor() {
      final Blob blob = this;
      final F.RedeemablePromise<Boolean> hasChunk
        = F.RedeemablePromise.empty();
      executor.submit(new Runnable() {
       @Override public void run() {
         try {
           blob.logGet(false, "chunkFor.poll", "start");
           blob.chunk = queue.poll(
             30,
             TimeUnit.SECONDS
           );
           blob.logGet(false, "chunkFor.poll", "done", blob.chunk != null);
           hasChunk.success(blob.chunk != null);
         } catch (InterruptedException ex) {
           // Restores the interrupt flag on the pool thread.
           Thread.currentThread().interrupt();
         }
       }
      }, blob);
      return hasChunk;
    }

    /**
     * Writes the current chunk, then chains to the next through the onRedeem callback until an
     * empty chunk or a timeout. It requires chunk to be non-null, which a true result from
     * chunkFor ensures. For example, posts of "ab", "cd" and "" write all three in order and then
     * close.
     */
    public void writeChunk(final String id, final Chunks.Out<String> out) {
      final Blob blob = this;
      blob.logGet(true, "chunk", "got", blob.chunk.length());
      out.write(blob.chunk);
      if (blob.chunk.isEmpty()) {
        blob.logGet(false, "chunk", "last", id);
        chunksDone(id, out);
      } else {
        chunkFor().onRedeem(new F.Callback<Boolean>() {
         @Override public void invoke(Boolean hasAnotherChunk) throws Throwable {
           if (hasAnotherChunk) {
             blob.writeChunk(id, out);
           } else {
             blob.logGet(false, "chunk", "eof", id);
             chunksDone(id, out);
           }
         }
        });
      }
    }

    /**
     * Closing ends the HTTP response. Removing the id means a later POST or GET with that id
     * starts a fresh Blob.
     */
    private void chunksDone(String id, Chunks.Out<String> out) {
      out.close();
      chunkMap.remove(id);
    }
  }

  private static final ConcurrentMap<String, Blob> chunkMap
    = new ConcurrentHashMap<String, Blob>();

  /**
   * putIfAbsent makes a concurrent GET and POST on a new id agree on one Blob. The unused new Blob
   * is dropped.
   */
  private static Blob blobFor(final String id) {
    Blob newer = new Blob();
    Blob older = chunkMap.putIfAbsent(id, newer);
    return (null != older) ? older : newer;
  }

  /**
   * Backslash-escapes quotes and backslashes, and drops characters below 0x20 and DEL, so the name
   * fits inside a quoted header value. For example, a"b followed by a newline becomes a\"b. A null
   * name becomes the text "null".
   */
  private static String quotedFilename(String filename) {
    String name = String.valueOf(filename);
    StringBuilder sb = new StringBuilder(name.length());
    for (char c : name.toCharArray()) {
      if (c == '"' || c == '\\') {
        sb.append('\\').append(c);
      } else if (c >= 0x20 && c != 0x7f) {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * The download header is set only once a first chunk arrives. If none comes within 30 seconds,
   * the caller gets 404.
   */
  public static F.Promise<Result> getString(final String id, final String filename) {
    final Blob blob = blobFor(id);
    return blob.chunkFor().map(new F.Function<Boolean, Result>() {
     @Override public Result apply(Boolean hasFirstChunk) throws Throwable {
       if (hasFirstChunk) {
         Controller.response().setHeader(
           "Content-Disposition",
           "attachment; filename=\"" + quotedFilename(filename) + '"'
         );
         return Results.ok(new StringChunks() {
          @Override public void onReady(Chunks.Out<String> out) {
            blob.writeChunk(id, out);
          }
         });
       } else {
         blob.logGet(false, "chunk", "null");
         return notFound("Payload '" + id + "' not found\n");
       }
     }
    });
  }

  /**
   * The raw parser keeps the body as bytes so it can be decoded as UTF-8 below.
   */
  @BodyParser.Of(BodyParser.Raw.class)
  public static Result postString(String id) {
    byte[] b = Play2Utils.getRawRequestBody(request().body());
    String chunk = new String(b, Charsets.UTF_8);
    Blob blob = blobFor(id);
    boolean put = blob.queue.offer(chunk);
    blob.logPut(put, "post", put, chunk.length());
    // Returns 201 when the chunk was queued, and 200 when the one-slot queue was full and the
    // chunk was not stored.
    return put ? created() : ok();
  }

}
