package router

import play.core.enhancers.PropertiesEnhancer.RewrittenAccessor

// Singleton instance of the routes class
@RewrittenAccessor
object Routes extends Routes
