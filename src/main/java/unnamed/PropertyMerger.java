/*
 * Implements twelve two-argument functions in one class, picked by an index stored per instance.
 * The index selects the branch that invoke runs. Branches 0–5 turn a value into a saveable form (a
 * list, a string or Boolean.FALSE). Branches 6–10 merge two property values. The last branch
 * copies a View's matrix into a Matrix. Callers use the shared SLOT constants rather than building
 * new instances.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class PropertyMerger extends LambdaBase implements TwoArgFunction {
  /**
   * Each constant passes 2 as the typeId and its own index 0–11 as the branch selector, one per
   * branch of invoke.
   */
  public static final PropertyMerger SLOT_0 = new PropertyMerger(2, 0);
  public static final PropertyMerger SLOT_1 = new PropertyMerger(2, 1);
  public static final PropertyMerger SLOT_2 = new PropertyMerger(2, 2);
  public static final PropertyMerger SLOT_3 = new PropertyMerger(2, 3);
  public static final PropertyMerger SLOT_4 = new PropertyMerger(2, 4);
  public static final PropertyMerger SLOT_5 = new PropertyMerger(2, 5);
  public static final PropertyMerger SLOT_6 = new PropertyMerger(2, 6);
  public static final PropertyMerger SLOT_7 = new PropertyMerger(2, 7);
  public static final PropertyMerger SLOT_8 = new PropertyMerger(2, 8);
  public static final PropertyMerger SLOT_9 = new PropertyMerger(2, 9);
  public static final PropertyMerger SLOT_10 = new PropertyMerger(2, 10);
  public static final PropertyMerger SLOT_11 = new PropertyMerger(2, 11);
  /**
   * Fixed at construction and read only by invoke's switch. Any value outside 0–10 falls into the
   * matrix-copy default branch.
   */
  public final int $arity;

  public PropertyMerger(int typeId, int arity) {
    super(typeId);
    this.$arity = arity;
  }

  @Override // unnamed.TwoArgFunction
  public final Object invoke(Object analysis, Object expected) {
    switch (this.$arity) {
      case 0: {
        SaveScope scope = (SaveScope) analysis;
        UnitPair pair = (UnitPair) expected;
        // Both halves of the pair are wrapped as PackedUnit and saved with the same
        // packedUnitSaver. The result is a two-element list, first half then second.
        long first = pair.first;
        PackedUnit firstUnit = new PackedUnit(first);
        PackedUnitSaver saver = Savers.packedUnitSaver;
        Object savedFirst = Savers.save(firstUnit, saver, scope);
        long second = pair.second;
        return ListUtils.listOf(savedFirst, Savers.save(new PackedUnit(second), saver, scope));
      }
      case 1: {
        SaveScope scope = (SaveScope) analysis;
        QuadValue quad = (QuadValue) expected;
        QuadPart first = quad.first;
        StateSaver saver = Savers.quadPartSaver;
        // Saves the four parts in order (first, second, third, fourth) with one shared saver,
        // giving a four-element list.
        return ListUtils.listOf(Savers.save(first, saver, scope), Savers.save(quad.second, saver, scope), Savers.save(quad.third, saver, scope), Savers.save(quad.fourth, saver, scope));
      }
      case 2: {
        SaveScope scope = (SaveScope) analysis;
        long packed = ((PackedInts) expected).packed;
        int defaultValue = PackedInts.DEFAULT;
        // high 32 bits first, low 32 bits second
        Integer high = (int) (packed >> 32);
        StateSaver defaultSaver = Savers.defaultSaver;
        // The mask keeps the raw low 32 bits. For example, packed 0x0000000500000007 yields [5,
        // 7].
        return ListUtils.listOf(new Integer[]{high, (int) (packed & 0xffffffffL)});
      }
      case 3: {
        SaveScope scope = (SaveScope) analysis;
        long packed = ((PackedUnit) expected).packed;
        Object result;
        // The UNSPECIFIED value is saved as Boolean.FALSE, not as a list. The saved form is
        // therefore either FALSE or a [value, UnitType] pair.
        if (PackedUnit.areEqual(packed, PackedUnit.UNSPECIFIED)) {
          result = Boolean.FALSE;
        } else {
          Float value = PackedUnit.getValue(packed);
          StateSaver defaultSaver = Savers.defaultSaver;
          long type = PackedUnit.getType(packed);
          result = ListUtils.listOf(value, new UnitType(type));
        }
        return result;
      }
      case 4: {
        SaveScope scope = (SaveScope) analysis;
        String text = ((TextValue) expected).text;
        StateSaver defaultSaver = Savers.defaultSaver;
        // Text is returned unchanged as its own saved form; branch 5 does the same for
        // StringValue.
        return text;
      }
      case 5: {
        SaveScope scope = (SaveScope) analysis;
        String value = ((StringValue) expected).value;
        StateSaver defaultSaver = Savers.defaultSaver;
        return value;
      }
      case 6: {
        UnitValue current = (UnitValue) analysis;
        UnitValue next = (UnitValue) expected;
        // Merging keeps the existing value and ignores the incoming one. Branch 8 behaves the same
        // way for IntValue.
        return current;
      }
      case 7: {
        UnitValue current = (UnitValue) analysis;
        UnitValue next = (UnitValue) expected;
        // Any attempt to merge this property throws, regardless of the values.
        throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
      }
      case 8: {
        IntValue current = (IntValue) analysis;
        int nextValue = ((IntValue) expected).value;
        return current;
      }
      case 9: {
        List list = (List) analysis;
        List list1 = (List) expected;
        // With no current list, the incoming list is returned as the same instance. Otherwise a
        // new list holds current then incoming, so [a] and [b, c] give [a, b, c] and neither input
        // is modified. The incoming list must be non-null whenever the current one is.
        if (list != null) {
          ArrayList list2 = new ArrayList<>(list);
          list2.addAll(list1);
          list1 = list2;
        }
        return list1;
      }
      case 10: {
        Boolean current = (Boolean) analysis;
        ((Boolean) expected).booleanValue();
        // Keeps the current Boolean. Unboxing the incoming value throws NullPointerException if it
        // is null.
        return current;
      }
      default: {
        // Covers index 11. It copies the view's current transform into the supplied Matrix and
        // returns the UnitValue singleton.
        View view = (View) analysis;
        ((Matrix) expected).set(view.getMatrix());
        return UnitValue.INSTANCE;
      }
    }
  }
}
