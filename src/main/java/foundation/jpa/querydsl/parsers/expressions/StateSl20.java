/*
 * This parse state waits for the right-hand operand after an expression and an Sl symbol have been
 * stacked. No handler reduces: each one wraps its argument in one new successor state, links it to
 * this state and returns it. Minus, left parenthesis, identifier, the five aggregate tokens and
 * literals open the operand. The unary and atomic expression visits receive an operand that was
 * reduced and handed back to this state.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * Typing prev as an expression state keeps the operand to the left of the Sl reachable with its
 * node type known.
 */
public class StateSl20 extends StackState<Sl, StackState<Expression<?>, ? extends State>> {
    public StateSl20(SelectRules factory, Sl node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }


    

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
         // When a unary operand is reduced back to this state, it is pushed on top, leaving the
         // expression and the Sl beneath it.
         return new StateUnaryExpressionOfAny216(getFactory(),symbol,this);
    }
    

    @Override
    public State visitMinus(Minus symbol) {
         // The leading minus gets its own state, so a negated operand can follow the Sl.
         return new StateMinus154(getFactory(),symbol,this);
    }
    

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
         return new StateAtomicExpressionOfAny128(getFactory(),symbol,this);
    }
    

    @Override
    public State visitLPar(LPar symbol) {
         // A left parenthesis is shifted, and the nested operand is parsed from the returned
         // state.
         return new StateLPar191(getFactory(),symbol,this);
    }
    

    @Override
    public State visitIdentifier(Identifier symbol) {
         return new StateIdentifier134(getFactory(),symbol,this);
    }
    

    /**
     * Each aggregate keyword (count, sum, avg, min, max) leads to its own state.
     */
    @Override
    public State visitToken$$(@Named("count") Token symbol) {
         return new StateToken$$128(getFactory(),symbol,this);
    }
    

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
         return new StateToken$$$128(getFactory(),symbol,this);
    }
    

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
         return new StateToken$$$$128(getFactory(),symbol,this);
    }
    

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
         return new StateToken$$$$$128(getFactory(),symbol,this);
    }
    

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
         return new StateToken$$$$$$128(getFactory(),symbol,this);
    }
    

    @Override
    public State visitObject(Object symbol) {
         // Object, Double, Long, String, True and False literals each shift into a state type
         // chosen by the symbol's Java class.
         return new StateObject128(getFactory(),symbol,this);
    }
    

    @Override
    public State visitDouble(Double symbol) {
         return new StateDouble128(getFactory(),symbol,this);
    }
    

    @Override
    public State visitLong(Long symbol) {
         return new StateLong128(getFactory(),symbol,this);
    }
    

    @Override
    public State visitString(String symbol) {
         return new StateString128(getFactory(),symbol,this);
    }
    

    @Override
    public State visitTrue(True symbol) {
         return new StateTrue128(getFactory(),symbol,this);
    }
    

    @Override
    public State visitFalse(False symbol) {
         return new StateFalse128(getFactory(),symbol,this);
    }
    
    public List<Object> stack() {
        // The cast matches the constructor's parameter type; the list gives the expression first
        // and the Sl symbol second, in stack order.
        final var p1 = (StackState<Expression<?>, ? extends State>)getPrev();
        return Arrays.asList(p1.getNode(),this.getNode());
    }
}
