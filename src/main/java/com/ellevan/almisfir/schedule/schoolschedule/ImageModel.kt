/*
 * Holds one mutable integer image field, which starts at zero.
 */
package com.ellevan.almisfir.schedule.schoolschedule

class ImageModel {
    var image_drawables = 0
}
