package signin

import models.{RbacPermissions, RbacPermissionsCache}
import org.joda.time.DateTimeUtils
import org.junit.Assert._
import org.junit.Test

class RbacPermissionsCacheTest {
  /** An entry lasts five minutes from when it was stored; storing it again starts it anew. */
  @Test def entriesExpireFiveMinutesAfterTheyAreStored(): Unit = {
    val (first, second) = (new RbacPermissions("user"), new RbacPermissions("user"))
    RbacPermissionsCache.put("myorg", "user", first)
    try {
      DateTimeUtils.setCurrentMillisOffset(6 * 60 * 1000)
      RbacPermissionsCache.put("myorg", "user", second)
      assertSame(second, RbacPermissionsCache.get("myorg", "user"))
      DateTimeUtils.setCurrentMillisOffset(12 * 60 * 1000)
      assertNull(RbacPermissionsCache.get("myorg", "user"))
    } finally DateTimeUtils.setCurrentMillisSystem()
  }
}
