/*
 * Holds a comma-separated expression list preceded, from deepest to top, by an object, a dot, an
 * identifier and a left parenthesis. A closing parenthesis is the only symbol it handles, and it
 * shifts that into StateRPar14.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;

import java.util.Arrays;
import java.util.List;

public class StateCommaSeparatedListOfExpression6 extends StackState<List<Expression>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Object,? extends State>>>>> {
public StateCommaSeparatedListOfExpression6(final GroupFactory factory,final List<Expression> node,final StackState<LPar,StackState<Identifier,StackState<Dot,StackState<Object,? extends State>>>> prev) {
super(factory,node,prev);
}
@Override public State visitRPar(final RPar symbol) { return new StateRPar14(getFactory(),symbol,this); }
/**
 * Follows four getPrev() links and lists the five nodes deepest first, from the object up to the
 * list.
 */
public List<Object> stack() {
final var lPar = getPrev();
final var identifier = lPar.getPrev();
final var dot = identifier.getPrev();
final var object = dot.getPrev();
return Arrays.asList(object.getNode(),dot.getNode(),identifier.getNode(),lPar.getNode(),getNode());
}
}
