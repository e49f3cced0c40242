/*
 * Stand-in server, content routes (see StubServer): app config, banners, recommends and the tabs' content,
 * served from the seed data files in stubs/data.
 */
package stubserver

class ContentRoutes(server: StubServer)
