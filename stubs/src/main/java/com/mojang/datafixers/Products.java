// Stand-in for DataFixerUpper's Products: groups record fields before applying a constructor.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.BiFunction;

public interface Products {
    final class P1<F extends K1, T1> {
        private final App<F, T1> t1;

        public P1(App<F, T1> t1) {
            this.t1 = t1;
        }

        public <T2> P2<F, T1, T2> and(App<F, T2> t2) {
            return new P2<>(t1, t2);
        }
    }

    final class P2<F extends K1, T1, T2> {
        private final App<F, T1> t1;
        private final App<F, T2> t2;

        public P2(App<F, T1> t1, App<F, T2> t2) {
            this.t1 = t1;
            this.t2 = t2;
        }

        /** The only App in this stand-in is RecordCodecBuilder, so both fields are decoded from the same object. */
        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(Applicative<F, ?> instance, BiFunction<T1, T2, R> function) {
            RecordCodecBuilder<?, T1> first = (RecordCodecBuilder<?, T1>) t1;
            RecordCodecBuilder<?, T2> second = (RecordCodecBuilder<?, T2>) t2;
            return (App<F, R>) (App<?, R>) new RecordCodecBuilder<Object, R>(
                    json -> function.apply(first.decode(json), second.decode(json)));
        }
    }
}
