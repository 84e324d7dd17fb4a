/*
 * Holds nullable title, id and grade strings; id can be set only by the three-argument
 * constructor, and the empty constructor leaves all three null.
 */
package com.ellevan.almisfir.schedule.schoolschedule.pojos

class SingleHorizontal {
    var title: String? = null
    var id: String? = null
        private set
    var grade:String? = null
    constructor()
    constructor(title: String, _id: String, _grade: String) {
        this.title = title
        id = _id
        grade = _grade
    }
}
