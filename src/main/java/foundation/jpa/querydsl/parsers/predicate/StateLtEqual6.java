/*
 * Parser state for an LtEqual symbol stacked on an Expression entry. It accepts the same symbols
 * as StateLtEqual5, but sends them to different successors (155, 167, 205 where StateLtEqual5 uses
 * 104, 108, 131). Which of the two states sits on the stack therefore decides how the right-hand
 * side is parsed further. Each visit builds the successor with the shared factory and links this
 * state below it.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateLtEqual6 extends StackState<LtEqual,StackState<Expression<?>,? extends State>> {

/**
 * The constructor's parameter type guarantees that an Expression entry lies directly beneath this
 * state, which stack() relies on.
 */
public StateLtEqual6(final QueryRules factory,final LtEqual node,final StackState<Expression<?>,? extends State> prev) {
    super(factory,node,prev);
}

/**
 * Additive, multiplicative and unary expressions each move to a separate successor. Swapping any
 * two of them would change which state handles the following symbol.
 */
@Override
public State visitAdditiveExpressionOfAny(final Expression<?> symbol) { 
    return new StateAdditiveExpressionOfAny155(getFactory(),symbol,this);
}

@Override
public State visitMultiplicativeExpressionOfAny(final Expression<?> symbol) { 
    return new StateMultiplicativeExpressionOfAny167(getFactory(),symbol,this);
}

@Override
public State visitUnaryExpressionOfAny(final Expression<?> symbol) { 
    return new StateUnaryExpressionOfAny205(getFactory(),symbol,this);
}

/**
 * A Minus here starts a new operand in StateMinus246 rather than returning to an LtEqual state.
 */
@Override
public State visitMinus(final Minus symbol) { 
    return new StateMinus246(getFactory(),symbol,this);
}

@Override
public State visitAtomicExpressionOfAny(final Expression<?> symbol) { 
    return new StateAtomicExpressionOfAny205(getFactory(),symbol,this);
}

@Override
public State visitLPar(final LPar symbol) { 
    return new StateLPar295(getFactory(),symbol,this);
}

@Override
public State visitIdentifier(final Identifier symbol) { 
    return new StateIdentifier214(getFactory(),symbol,this);
}

/**
 * The count, sum, avg, min and max tokens all land in successors numbered 205, the same number
 * used for the literals and the atomic expression below.
 */
@Override
public State visitToken$(final @Named("count") Token symbol) { 
    return new StateToken$205(getFactory(),symbol,this);
}

@Override
public State visitToken$$(final @Named("sum") Token symbol) { 
    return new StateToken$$205(getFactory(),symbol,this);
}

@Override
public State visitToken$$$(final @Named("avg") Token symbol) { 
    return new StateToken$$$205(getFactory(),symbol,this);
}

@Override
public State visitToken$$$$(final @Named("min") Token symbol) { 
    return new StateToken$$$$205(getFactory(),symbol,this);
}

@Override
public State visitToken$$$$$(final @Named("max") Token symbol) { 
    return new StateToken$$$$$205(getFactory(),symbol,this);
}

/**
 * A literal or an atomic expression appearing after LtEqual is shifted into the matching 205
 * state, with this state kept as its predecessor.
 */
@Override
public State visitObject(final Object symbol) { 
    return new StateObject205(getFactory(),symbol,this);
}

@Override
public State visitDouble(final Double symbol) { 
    return new StateDouble205(getFactory(),symbol,this);
}

@Override
public State visitLong(final Long symbol) { 
    return new StateLong205(getFactory(),symbol,this);
}

@Override
public State visitString(final String symbol) { 
    return new StateString205(getFactory(),symbol,this);
}

@Override
public State visitTrue(final True symbol) { 
    return new StateTrue205(getFactory(),symbol,this);
}

@Override
public State visitFalse(final False symbol) { 
    return new StateFalse205(getFactory(),symbol,this);
}

/**
 * Yields [expression, LtEqual] in stack order as a fixed-size list. Callers that need to change it
 * must copy it first.
 */
public List<Object> stack() {
    // The cast mirrors the constructor's declared predecessor type, so it only holds if getPrev
    // returns the object that was passed in.
    StackState<Expression<?>,? extends State> previous = (StackState<Expression<?>,? extends State>) getPrev();
    // Symbols deeper on the stack are not part of this state's view.
    return Arrays.asList(previous.getNode(),getNode());
}
}
