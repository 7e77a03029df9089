// Stands for org.greenrobot.eventbus.Subscribe under its obfuscated name; B5.c_2's index makes the buses find it.
package B5;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.greenrobot.eventbus.ThreadMode;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface m_2 {
    ThreadMode threadMode() default ThreadMode.POSTING;
}
