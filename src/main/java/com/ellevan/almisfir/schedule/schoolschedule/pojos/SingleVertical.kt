/*
 * Holds a header, a sub-header and an integer image, all read-only outside the class and set only
 * by the three-argument constructor.
 */
package com.ellevan.almisfir.schedule.schoolschedule.pojos

class SingleVertical {
    var header: String? = null
    private set
    var subHeader: String? = null
    private set
    var image = 0
    private set

    /**
     * Leaves both strings null and image at 0.
     */
    constructor()
    constructor(header: String, subHeader: String, image: Int) {
        this.header = header
        this.subHeader = subHeader
        this.image = image
    }
}
