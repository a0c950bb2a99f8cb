package controllers

import java.io.File
import java.nio.file.Files
import scala.collection.JavaConverters._

import play.api.libs.json._
import play.api.mvc._
import play.core.j.JavaHelpers
import play.mvc.Http
import services.Features

/* Branding administration: writes the files that ConfigurableAssets.branding serves at
 * /platform/branding/, under <platform asset root>/branding. The copy kept as custom is in
 * branding/custom and outlives a removal.
 */
object Branding extends Controller {

  /* The platform asset root is a class path path; this is its directory, or, when the build has
   * none, the same path under the class path root that holds the app's classes. Assets serves what
   * is written there.
   */
  private def assetRoot: File = Option(getClass.getResource(ConfigurableAssets.platformAppPath)) match {
    case Some(url) => new File(url.toURI)
    case None => new File(new File(getClass.getProtectionDomain.getCodeSource.getLocation.toURI), ConfigurableAssets.platformAppPath)
  }

  def brandingDir = new File(assetRoot, "branding")

  private def customDir = new File(brandingDir, "custom")

  /* Take the given action for a signed-in organization admin while branding administration is on;
   * refuse anybody else.
   */
  private def OnlyOrgAdmin[A](parser: BodyParser[A])(block: Request[A] => Result): Action[A] = Action(parser) { request =>
    Http.Context.current.set(JavaHelpers.createJavaContext(request: RequestHeader))
    try {
      if (!Features.get(Features.flags.enableBrandingAdministration)) NotFound
      else if (SessionController.getUser == null) Unauthorized
      else if (!SessionController.isUserOrgAdmin) Forbidden
      else block(request)
    } finally Http.Context.current.remove()
  }

  // The configuration is the stylesheet text that the branded pages link.
  def postBrandingConfiguration = OnlyOrgAdmin(parse.tolerantText) { request =>
    Ok(Json.obj("url" -> write("styles/branding.css", request.body.getBytes("UTF-8"))))
  }

  def postBrandingImageOne = saveImage(1)

  def postBrandingImageTwo = saveImage(2)

  /* The first file of the upload becomes branding/image<n> with the file's extension, in place of
   * any earlier one. The first image is the icon, so it is also the favicon.
   */
  private def saveImage(n: Int) = OnlyOrgAdmin(parse.multipartFormData) { request =>
    request.body.files.headOption match {
      case Some(part) =>
        val name = "image" + n + """\.[A-Za-z0-9]+$""".r.findFirstIn(part.filename).getOrElse("").toLowerCase
        val bytes = Files.readAllBytes(part.ref.file.toPath)
        Option(brandingDir.listFiles).toSeq.flatten.filter(_.getName.matches(s"image$n(\\..*)?")).foreach(_.delete)
        if (n == 1) write("styles/favicon.ico", bytes)
        Ok(Json.obj("url" -> write(name, bytes)))
      case None => BadRequest("No image file in the request")
    }
  }

  // Replaces the custom copy with a copy of the current files.
  def saveCurrentBrandingAsCustom = OnlyOrgAdmin(parse.empty) { request =>
    delete(customFiles)
    val copied = currentFiles.map { f =>
      val name = brandingDir.toPath.relativize(f.toPath).toString
      write("custom/" + name, Files.readAllBytes(f.toPath))
    }
    Ok(Json.obj("files" -> copied))
  }

  // Back to the stock look: the current files go, the custom copy stays.
  def removeBranding = OnlyOrgAdmin(parse.empty) { request =>
    delete(currentFiles)
    NoContent
  }

  private def files(dir: File): List[File] =
    if (dir.isDirectory) Files.walk(dir.toPath).iterator.asScala.map(_.toFile).filter(_.isFile).toList else Nil

  private def customFiles = files(customDir)

  private def currentFiles = files(brandingDir).filterNot(_.toPath.startsWith(customDir.toPath))

  private def delete(files: List[File]) = files.foreach(_.delete)

  // Writes a file under branding/ and answers the URL it is served at.
  private def write(name: String, bytes: Array[Byte]): String = {
    val file = new File(brandingDir, name)
    file.getParentFile.mkdirs()
    Files.write(file.toPath, bytes)
    routes.ConfigurableAssets.branding(name).url
  }
}
