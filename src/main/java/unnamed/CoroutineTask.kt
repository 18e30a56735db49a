/*
 * Packs sixteen suspend lambdas into one continuation class, picked by label, each a small state
 * machine that casts its receiver and suspends on at most one call per step. create copies the
 * task for a new completion, invoke builds that copy and starts it with Unit, and invokeSuspend
 * branches first on label and then on state. State 0 means first entry and 1 or 2 means a resume
 * after suspending. Each branch sets state before its suspending call, so a resume lands in the
 * matching arm, and any other state reaches the resume-before-invoke path.
 */
package unnamed

import com.example.application.usetime.AppStatsApplicationActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * receiver is cast to a different type in each label's branch, so a task must be built with the
 * receiver type its label expects; Function2 lets invoke be called as (value, completion).
 */
class CoroutineTask(
    val receiver: Any?,
    completion: Continuation<Any?>?,
    val label: Int
) : ir4(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine: 0 before the first run, and 1 or 2 after a suspension.
     * For label 5 it holds the target index instead, which is safe because that branch never
     * suspends.
     */
    var state: Int = 0

    // Label 5 carries the target item index in the state slot
    constructor(listState: sl2, index: Int, completion: Continuation<Any?>?) : this(listState, completion, 5) {
        state = index
    }

    /**
     * Copies only receiver and label, leaving state at 0 so the copy starts from the top; value is
     * ignored. Label 5 is the exception and copies state, because there it is the index: a label-5
     * task for index 7 yields a copy whose state is also 7.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> {
        return when (label) {
            0 -> CoroutineTask(receiver, completion as Continuation<Any?>, 0)
            1 -> CoroutineTask(receiver, completion as Continuation<Any?>, 1)
            2 -> CoroutineTask(receiver, completion as Continuation<Any?>, 2)
            3 -> CoroutineTask(receiver, completion as Continuation<Any?>, 3)
            4 -> CoroutineTask(receiver, completion as Continuation<Any?>, 4)
            5 -> CoroutineTask(receiver as sl2, state, completion as Continuation<Any?>)
            6 -> CoroutineTask(receiver, completion as Continuation<Any?>, 6)
            7 -> CoroutineTask(receiver, completion as Continuation<Any?>, 7)
            8 -> CoroutineTask(receiver, completion as Continuation<Any?>, 8)
            9 -> CoroutineTask(receiver, completion as Continuation<Any?>, 9)
            10 -> CoroutineTask(receiver, completion as Continuation<Any?>, 10)
            11 -> CoroutineTask(receiver, completion as Continuation<Any?>, 11)
            12 -> CoroutineTask(receiver, completion as Continuation<Any?>, 12)
            13 -> CoroutineTask(receiver, completion as Continuation<Any?>, 13)
            14 -> CoroutineTask(receiver, completion as Continuation<Any?>, 14)
            else -> CoroutineTask(receiver, completion as Continuation<Any?>, 15)
        }
    }

    /**
     * Labels 0 and 7 always report COROUTINE_SUSPENDED and label 5 always reports Unit, whatever
     * the body returned. Every other label passes the body's result through.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call runs a fresh copy, so the state of this instance is never advanced by invoke.
        val task = create(p1, p2 as Continuation<*>) as CoroutineTask
        return when (label) {
            0, 7 -> {
                task.invokeSuspend(kotlin.Unit)
                COROUTINE_SUSPENDED
            }
            5 -> {
                task.invokeSuspend(kotlin.Unit)
                kotlin.Unit
            }
            else -> task.invokeSuspend(kotlin.Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            // Collects the activity's statsFlow into a StatsCollector and treats that call as
            // never finishing: a non-suspended return throws KotlinNothingValueException, and so
            // does a resume in state 1.
            0 -> {
                val activity = receiver as AppStatsApplicationActivity
                when (state) {
                    0 -> {
                        nz0.S(result)
                        val flow = (activity.viewModelLazy.value as AppStatsViewModel).statsFlow
                        val collector = StatsCollector(0, activity)
                        state = 1
                        if (flow.a.a(collector, this) == suspended) return suspended
                        throw KotlinNothingValueException()
                    }
                    1 -> {
                        nz0.S(result)
                        throw KotlinNothingValueException()
                    }
                    else -> {
                        // A state other than 0 or 1 means resume came before invoke; the message
                        // goes to j30.j and null is returned, and every label except 5 ends this
                        // way for an unknown state.
                        j30.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Runs the zs0 receiver once and completes with Unit either way, because an Exception
            // is dropped both when the block throws at once and when its result is checked on
            // resume.
            1 -> {
                when (state) {
                    0 -> {
                        nz0.S(result)
                        try {
                            val block = receiver as zs0
                            state = 1
                            if (block.invoke(this) == suspended) return suspended
                        } catch (e: Exception) {
                            // failures of the block are ignored
                        }
                    }
                    1 -> {
                        try {
                            nz0.S(result)
                        } catch (e: Exception) {
                            // failures of the block are ignored
                        }
                    }
                    else -> {
                        j30.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return kotlin.Unit
            }
            // Hands a ba0 block, built from three fresh dw3 holders and the owner, to lg4.k with
            // owner.n.a. The result of lg4.k is not checked, so first entry always returns
            // COROUTINE_SUSPENDED, and Unit comes only from a resume in state 1.
            2 -> {
                when (state) {
                    0 -> {
                        nz0.S(result)
                        val firstRef = dw3()
                        val secondRef = dw3()
                        val thirdRef = dw3()
                        val owner = receiver as o01
                        val target = owner.n.a
                        val block = ba0(firstRef, secondRef, thirdRef, owner, 2)
                        state = 1
                        lg4.k(target, block, this)
                        return suspended
                    }
                    1 -> nz0.S(result)
                    else -> {
                        j30.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return kotlin.Unit
            }
            // Awaits nv5.U on the ep1 receiver with null as its second argument, then completes
            // with Unit whether or not it suspended.
            3 -> {
                when (state) {
                    0 -> {
                        nz0.S(result)
                        val target = receiver as ep1
                        state = 1
                        if (nv5.U(target, null, this) == suspended) return suspended
                    }
                    1 -> nz0.S(result)
                    else -> {
                        j30.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return kotlin.Unit
            }
            // Passes the je2 receiver's d.data to ai1.y and unwraps the g73 result with a(),
            // falling back to ee1.a when that result is null. The direct path and the resumed path
            // apply the same unwrapping, so both return the same kind of value.
            4 -> {
                val data: Any?
                when (state) {
                    0 -> {
                        nz0.S(result)
                        data = (receiver as je2).d.data
                        state = 1
                        val value = ai1.y(data, this)
                        if (value == suspended) return suspended
                        return (value as g73?)?.a() ?: ee1.a
                    }
                    1 -> {
                        nz0.S(result)
                        return (result as g73?)?.a() ?: ee1.a
                    }
                    else -> {
                        j30.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Runs to completion without suspending and uses state as the target index.
            // listState.k.d() is called only when the current position differs from (index, 0):
            // for index 3, a position of (3, 0) skips it, while (3, 5) or (4, 0) triggers it. Then
            // the position is set to (index, 0), e is cleared, and h, when non-null, gets k().
            5 -> {
                nz0.S(result)
                val listState = receiver as sl2
                val index = state
                val position = listState.b
                if (position.b.f() != index || position.c.f() != 0) {
                    listState.k.d()
                }
                position.a(index, 0)
                position.e = null
                listState.h?.k()
                return kotlin.Unit
            }
            // Drives the v of the on2 receiver toward 0.0f with the spec from tg2.U(1, 0.5f),
            // completing with Unit once hd2.h returns or resumes.
            6 -> {
                when (state) {
                    0 -> {
                        nz0.S(result)
                        val animatable = (receiver as on2).v
                        val target = 0.0f
                        val spec = tg2.U(1, 0.5f)
                        state = 1
                        if (hd2.h(animatable, target, spec, this) == suspended) return suspended
                    }
                    1 -> nz0.S(result)
                    else -> {
                        j30.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return kotlin.Unit
            }
            // Loops over two waits until one of them suspends. When owner.s is set, it suspends on
            // ay0.B(context).s with an s43 of eb.z (state 2), then calls d() on s. When owner.x is
            // set, it suspends on x.h (state 1). Any suspension breaks the loop, so this branch
            // only ever returns COROUTINE_SUSPENDED.
            7 -> {
                val owner = receiver as nx2
                var resumedFromWait = false
                if (state == 0) {
                    nz0.S(result)
                } else if (state == 1) {
                    nz0.S(result)
                    resumedFromWait = true
                } else if (state == 2) {
                    nz0.S(result)
                    (owner.s as dm3?)?.d()
                } else {
                    j30.j("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // A resume in state 1 has just finished a channel wait, so it skips this one;
                // first entry and a state-2 resume, which has already run d() above, wait on the
                // channel once before the loop.
                if (!resumedFromWait) {
                    val channel = owner.x
                    if (channel != null) {
                        state = 1
                        if (channel.h(this) == suspended) return suspended
                    }
                }
                while (true) {
                    if (owner.s != null) {
                        val key = eb.z
                        state = 2
                        if (ay0.B(context).s(s43(key, 0), this) == suspended) break
                        (owner.s as dm3?)?.d()
                    }
                    val channel = owner.x
                    if (channel != null) {
                        state = 1
                        if (channel.h(this) == suspended) break
                    }
                }
                return suspended
            }
            // Returns the result of source.z directly, whether it arrives synchronously or later
            // through resume.
            8 -> {
                when (state) {
                    0 -> {
                        nz0.S(result)
                        val source = (receiver as f13).a
                        state = 1
                        val value = source.z(this)
                        if (value == suspended) return suspended
                        return value
                    }
                    1 -> {
                        nz0.S(result)
                        return result
                    }
                    else -> {
                        j30.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Drives the g of the f04 receiver toward 1.0f with the spec from tg2.Z(225, 2,
            // ub1.a), passing null and 12 as the other arguments of ue.c.
            9 -> {
                when (state) {
                    0 -> {
                        nz0.S(result)
                        val animatable = (receiver as f04).g
                        val target = 1.0f
                        val spec = tg2.Z(225, 2, ub1.a)
                        state = 1
                        if (ue.c(animatable, target, spec, null, this, 12) == suspended) return suspended
                    }
                    1 -> nz0.S(result)
                    else -> {
                        j30.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return kotlin.Unit
            }
            // Passes 16L to d20.q first. Both the direct path and the resumed path then call the
            // zt1 receiver with the current System.nanoTime() and return whatever it yields.
            10 -> {
                when (state) {
                    0 -> {
                        nz0.S(result)
                        state = 1
                        if (d20.q(16L, this) == suspended) return suspended
                    }
                    1 -> nz0.S(result)
                    else -> {
                        j30.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val onFrame = receiver as zt1
                return onFrame.invoke(System.nanoTime())
            }
            // Same shape as label 8, but awaits ai1.w on the b.data of the he4 receiver and
            // returns its result unchanged.
            11 -> {
                when (state) {
                    0 -> {
                        nz0.S(result)
                        val data = (receiver as he4).b.data
                        state = 1
                        val value = ai1.w(data, this)
                        if (value == suspended) return suspended
                        return value
                    }
                    1 -> {
                        nz0.S(result)
                        return result
                    }
                    else -> {
                        j30.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Calls the block stored in p of the mr4 owner, with the owner itself as the first
            // argument.
            12 -> {
                when (state) {
                    0 -> {
                        nz0.S(result)
                        val owner = receiver as mr4
                        val block = owner.p
                        state = 1
                        if (block.invoke(owner, this) == suspended) return suspended
                    }
                    1 -> nz0.S(result)
                    else -> {
                        j30.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return kotlin.Unit
            }
            // Wraps the owner in a label-1 ScopedBlockTask with no completion and passes it to
            // gd2.o, completing with Unit afterwards.
            13 -> {
                when (state) {
                    0 -> {
                        nz0.S(result)
                        val owner = receiver as gw0
                        state = 1
                        val outcome = gd2.o(ScopedBlockTask(owner, null, 1), this)
                        if (outcome == suspended) return suspended
                    }
                    1 -> nz0.S(result)
                    else -> {
                        j30.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return kotlin.Unit
            }
            // Same shape as label 2 with one dw3 holder and a wn1 block built with 4: the result
            // of lg4.k is ignored and first entry always suspends.
            14 -> {
                when (state) {
                    0 -> {
                        nz0.S(result)
                        val ref = dw3()
                        val owner = receiver as yz4
                        val target = owner.n.a
                        val block = wn1(4, ref, owner)
                        state = 1
                        lg4.k(target, block, this)
                        return suspended
                    }
                    1 -> nz0.S(result)
                    else -> {
                        j30.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return kotlin.Unit
            }
            else -> {
                // Covers label 15 and any label create would map to it: awaits a(this) on the n of
                // the sl5 receiver's a, then completes with Unit.
                when (state) {
                    0 -> {
                        nz0.S(result)
                        val handle = (receiver as sl5).a
                        state = 1
                        val outcome = handle.n.a(this)
                        if (outcome == suspended) return suspended
                    }
                    1 -> nz0.S(result)
                    else -> {
                        j30.j("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return kotlin.Unit
            }
        }
    }
}
